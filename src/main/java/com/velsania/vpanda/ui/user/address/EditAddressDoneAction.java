package com.velsania.vpanda.ui.user.address;

/**
 * Forwards clicks on llSelect to EditAddressActivity.toggleDefault, casting each event to Void.
 */
final class EditAddressDoneAction implements d.c.b_2 {
    private final EditAddressActivity activity;

    private EditAddressDoneAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(EditAddressActivity activity) {
        return new EditAddressDoneAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.toggleDefault((Void)obj);
    }
}

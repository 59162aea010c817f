package com.velsania.vpanda.ui.user.address;

/**
 * Forwards top-bar clicks to EditAddressActivity.onSaveClicked, which submits the edit.
 */
final class EditAddressSuccessAction implements d.c.b_2 {
    private final EditAddressActivity activity;

    private EditAddressSuccessAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(EditAddressActivity activity) {
        return new EditAddressSuccessAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveClicked((Void)obj);
    }
}

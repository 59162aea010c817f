package com.velsania.vpanda.ui.user.address;

/**
 * Forwards update request errors to EditAddressActivity.onSaveError, casting each item to
 * Throwable.
 */
final class EditAddressErrorAction implements d.c.b_2 {
    private final EditAddressActivity activity;

    private EditAddressErrorAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(EditAddressActivity activity) {
        return new EditAddressErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveError((Throwable)obj);
    }
}

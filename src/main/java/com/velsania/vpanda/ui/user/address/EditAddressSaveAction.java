/*
 * Binds one EditAddressActivity at create time and calls its onSaveClicked once per emission.
 */
package com.velsania.vpanda.ui.user.address;

/**
 * Forwards top-bar clicks to EditAddressActivity.onSaveClicked, which submits the edit.
 */
final class EditAddressSaveAction implements rx.functions.Action1 {
    private final EditAddressActivity activity;

    private EditAddressSaveAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditAddressActivity activity) {
        return new EditAddressSaveAction(activity);
    }

    @Override
    public void call(Object obj) {
        // Only null or a Void passes this cast. Any other value throws ClassCastException.
        activity.onSaveClicked((Void)obj);
    }
}

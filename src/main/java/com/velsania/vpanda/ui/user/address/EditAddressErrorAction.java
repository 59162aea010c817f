/*
 * Passes each error from the update request to EditAddressActivity.onSaveError. Because doOnError
 * runs it, it fires before the subscriber sees the error.
 */
package com.velsania.vpanda.ui.user.address;

final class EditAddressErrorAction implements rx.functions.Action1 {
    private final EditAddressActivity activity;

    private EditAddressErrorAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditAddressActivity activity) {
        return new EditAddressErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveError((Throwable)obj);
    }
}

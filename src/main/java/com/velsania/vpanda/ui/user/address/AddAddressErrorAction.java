/*
 * Passes each error from the add request to onSaveError. Because doOnError runs it, it fires
 * before the subscriber sees the error.
 */
package com.velsania.vpanda.ui.user.address;

final class AddAddressErrorAction implements rx.functions.Action1 {
    private final AddAddressActivity activity;

    private AddAddressErrorAction(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddAddressActivity activity) {
        return new AddAddressErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveError((Throwable)obj);
    }
}

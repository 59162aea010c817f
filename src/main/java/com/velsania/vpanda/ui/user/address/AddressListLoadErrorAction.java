/*
 * Binds one AddressListActivity at create time and sends each emitted value to its onLoadError,
 * keeping no other state.
 */
package com.velsania.vpanda.ui.user.address;

/**
 * Forwards list-load errors to AddressListActivity.onLoadError, casting each item to Throwable.
 */
final class AddressListLoadErrorAction implements rx.functions.Action1 {
    private final AddressListActivity activity;

    private AddressListLoadErrorAction(AddressListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddressListActivity activity) {
        return new AddressListLoadErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException here.
        activity.onLoadError((Throwable)obj);
    }
}

/*
 * Calls reloadAddresses on the activity bound by create once per emission. No cast is made, so an
 * emission of any type, or null, cannot fail here.
 */
package com.velsania.vpanda.ui.user.address;

/**
 * Retry button handler. It ignores the click value and calls AddressListActivity.reloadAddresses.
 */
final class AddressListRetryAction implements rx.functions.Action1 {
    private final AddressListActivity activity;

    private AddressListRetryAction(AddressListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddressListActivity activity) {
        return new AddressListRetryAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.reloadAddresses();
    }
}

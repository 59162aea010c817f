package com.velsania.vpanda.ui.user.address;

/**
 * Retry button handler. It ignores the click value and calls AddressListActivity.reloadAddresses.
 */
final class AddressListRefreshAction2 implements d.c.b_2 {
    private final AddressListActivity activity;

    private AddressListRefreshAction2(AddressListActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(AddressListActivity activity) {
        return new AddressListRefreshAction2(activity);
    }

    @Override
    public void call(Object obj) {
        activity.reloadAddresses();
    }
}

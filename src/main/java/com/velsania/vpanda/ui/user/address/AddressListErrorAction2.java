package com.velsania.vpanda.ui.user.address;

/**
 * Forwards list-load errors to AddressListActivity.onLoadError, casting each item to Throwable.
 */
final class AddressListErrorAction2 implements rx.functions.Action1 {
    private final AddressListActivity activity;

    private AddressListErrorAction2(AddressListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddressListActivity activity) {
        return new AddressListErrorAction2(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onLoadError((Throwable)obj);
    }
}

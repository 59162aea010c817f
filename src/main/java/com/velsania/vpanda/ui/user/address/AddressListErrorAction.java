package com.velsania.vpanda.ui.user.address;

/**
 * Forwards delete request errors to AddressListActivity.onDeleteError, casting each item to
 * Throwable.
 */
final class AddressListErrorAction implements d.c.b_2 {
    private final AddressListActivity activity;

    private AddressListErrorAction(AddressListActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(AddressListActivity activity) {
        return new AddressListErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onDeleteError((Throwable)obj);
    }
}

/*
 * Sends each error from the delete request to AddressListActivity.onDeleteError, which shows the
 * list again and a failure toast.
 */
package com.velsania.vpanda.ui.user.address;

final class AddressListErrorAction implements rx.functions.Action1 {
    private final AddressListActivity activity;

    private AddressListErrorAction(AddressListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddressListActivity activity) {
        return new AddressListErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onDeleteError((Throwable)obj);
    }
}

/*
 * Holds one AddressListActivity fixed at create time and calls its onAddClicked once per emission.
 */
package com.velsania.vpanda.ui.user.address;

/**
 * Forwards top-bar image clicks to AddressListActivity.onAddClicked, which opens the add screen.
 */
final class AddressListAddClickAction implements rx.functions.Action1 {
    private final AddressListActivity activity;

    private AddressListAddClickAction(AddressListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddressListActivity activity) {
        return new AddressListAddClickAction(activity);
    }

    @Override
    public void call(Object obj) {
        // Only null or a Void passes this cast. Any other value throws ClassCastException.
        activity.onAddClicked((Void)obj);
    }
}

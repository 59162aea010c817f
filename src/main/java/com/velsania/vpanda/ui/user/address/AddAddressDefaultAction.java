/*
 * Forwards each click on the add screen's default row to AddAddressActivity.toggleDefault, casting
 * the emitted item to Void.
 */
package com.velsania.vpanda.ui.user.address;

final class AddAddressDefaultAction implements rx.functions.Action1 {
    private final AddAddressActivity activity;

    private AddAddressDefaultAction(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddAddressActivity activity) {
        return new AddAddressDefaultAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.toggleDefault((Void)obj);
    }
}

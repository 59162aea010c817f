/*
 * Routes each throttled click on the save text to AddAddressActivity.onSaveClicked, casting the
 * emitted item to Void.
 */
package com.velsania.vpanda.ui.user.address;

final class AddAddressSaveAction implements rx.functions.Action1 {
    private final AddAddressActivity activity;

    private AddAddressSaveAction(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddAddressActivity activity) {
        return new AddAddressSaveAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveClicked((Void)obj);
    }
}

/*
 * Forwards each click on the edit screen's default row to EditAddressActivity.toggleDefault,
 * casting the emitted item to Void.
 */
package com.velsania.vpanda.ui.user.address;

final class EditAddressDoneAction implements rx.functions.Action1 {
    private final EditAddressActivity activity;

    private EditAddressDoneAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditAddressActivity activity) {
        return new EditAddressDoneAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.toggleDefault((Void)obj);
    }
}

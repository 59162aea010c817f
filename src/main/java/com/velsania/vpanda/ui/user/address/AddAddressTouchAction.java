/*
 * Hands each throttled MotionEvent from the region field to hideKeyboardOnTouch, which opens the
 * picker and hides the keyboard.
 */
package com.velsania.vpanda.ui.user.address;

import android.view.MotionEvent;

final class AddAddressTouchAction implements rx.functions.Action1 {
    private final AddAddressActivity activity;

    private AddAddressTouchAction(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddAddressActivity activity) {
        return new AddAddressTouchAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.hideKeyboardOnTouch((MotionEvent)obj);
    }
}

/*
 * Hands each throttled MotionEvent from the edit screen's region field to hideKeyboardOnTouch,
 * which opens the picker and hides the keyboard.
 */
package com.velsania.vpanda.ui.user.address;

import android.view.MotionEvent;

final class EditAddressTouchAction implements rx.functions.Action1 {
    private final EditAddressActivity activity;

    private EditAddressTouchAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditAddressActivity activity) {
        return new EditAddressTouchAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.hideKeyboardOnTouch((MotionEvent)obj);
    }
}

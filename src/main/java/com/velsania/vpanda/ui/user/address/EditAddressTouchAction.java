package com.velsania.vpanda.ui.user.address;

import android.view.MotionEvent;

/**
 * Forwards touches on the province field to EditAddressActivity.hideKeyboardOnTouch, casting each
 * event to MotionEvent.
 */
final class EditAddressTouchAction implements d.c.b_2 {
    private final EditAddressActivity activity;

    private EditAddressTouchAction(EditAddressActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(EditAddressActivity activity) {
        return new EditAddressTouchAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.hideKeyboardOnTouch((MotionEvent)obj);
    }
}

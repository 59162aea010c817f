/*
 * Turns a click on the cancel button into a call on the dialog: call casts the emitted value to
 * Void and forwards it to onOptionClicked, which dismisses the popup.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

/**
 * 取消
 * 
 */
final class OptionClickAction implements Action1 {

    private final AvatarPickerDialog dialog;

    private OptionClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(AvatarPickerDialog dialog) {
        return new OptionClickAction(dialog);
    }

    @Override public void call(Object o) {
        dialog.onOptionClicked((Void) o);
    }

}

package com.velsania.vpanda.ui.user.info;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * 取消
 * 
 */
final class OptionClickAction implements d.c.b_2 {

    private final AvatarPickerDialog dialog;

    private OptionClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static d.c.b_2 create(AvatarPickerDialog dialog) {
        return new OptionClickAction(dialog);
    }

    /**
     * Forwards the cancel button's Void click value to onOptionClicked. RxView clicks always emit
     * Void.
     */
    @Override @LambdaForm$Hidden public void call(Object o) {
        dialog.onOptionClicked((Void) o);
    }

}

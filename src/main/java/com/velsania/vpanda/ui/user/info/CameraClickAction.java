package com.velsania.vpanda.ui.user.info;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * 拍照
 * 
 */
final class CameraClickAction implements d.c.b_2 {

    private final AvatarPickerDialog dialog;

    private CameraClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static d.c.b_2 create(AvatarPickerDialog dialog) {
        return new CameraClickAction(dialog);
    }

    /**
     * RxView click events carry Void, so the cast holds. Forwards to onCameraClicked.
     */
    @Override @LambdaForm$Hidden public void call(Object o) {
        dialog.onCameraClicked((Void) o);
    }

}

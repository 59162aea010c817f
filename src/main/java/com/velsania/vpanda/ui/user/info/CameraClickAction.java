/*
 * Turns a click on the camera button into a call on the dialog: call casts the emitted value to
 * Void and forwards it to onCameraClicked, which launches the camera.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

/**
 * 拍照
 * 
 */
final class CameraClickAction implements Action1 {

    private final AvatarPickerDialog dialog;

    private CameraClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(AvatarPickerDialog dialog) {
        return new CameraClickAction(dialog);
    }

    @Override public void call(Object o) {
        dialog.onCameraClicked((Void) o);
    }

}

package com.velsania.vpanda.ui.user.info;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * 相册
 * 
 */
final class GalleryClickAction implements d.c.b_2 {

    private final AvatarPickerDialog dialog;

    private GalleryClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static d.c.b_2 create(AvatarPickerDialog dialog) {
        return new GalleryClickAction(dialog);
    }

    /**
     * RxView click events carry Void, so the cast holds. Forwards to onGalleryClicked.
     */
    @Override @LambdaForm$Hidden public void call(Object o) {
        dialog.onGalleryClicked((Void) o);
    }

}

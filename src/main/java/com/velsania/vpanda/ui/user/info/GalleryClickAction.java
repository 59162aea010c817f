/*
 * Turns a click on the gallery button into a call on the dialog: call casts the emitted value to
 * Void and forwards it to onGalleryClicked, which opens the image chooser.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

/**
 * 相册
 * 
 */
final class GalleryClickAction implements Action1 {

    private final AvatarPickerDialog dialog;

    private GalleryClickAction(AvatarPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(AvatarPickerDialog dialog) {
        return new GalleryClickAction(dialog);
    }

    @Override public void call(Object o) {
        dialog.onGalleryClicked((Void) o);
    }

}

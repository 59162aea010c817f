/*
 * Forwards each item from a click stream to ModifyPasswdActivity.onSubmitClicked, cast to Void. A
 * non-null item of another type would throw ClassCastException.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyPasswdClickAction implements Action1 {
    private final ModifyPasswdActivity activity;

    private ModifyPasswdClickAction(ModifyPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.onSubmitClicked((Void) o);
    }

    public static Action1 create(ModifyPasswdActivity activity) {
        return new ModifyPasswdClickAction(activity);
    }
}

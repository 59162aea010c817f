/*
 * Forwards each error it receives to ModifyPasswdActivity.onChangeError, cast to Throwable. The
 * action keeps a strong reference to that activity.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyPasswdErrorAction implements Action1 {
    private final ModifyPasswdActivity activity;

    private ModifyPasswdErrorAction(ModifyPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.onChangeError((Throwable) o);
    }

    public static Action1 create(ModifyPasswdActivity activity) {
        return new ModifyPasswdErrorAction(activity);
    }
}

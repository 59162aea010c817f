/*
 * Passes each received item, cast to Void, to ModifyPasswdRetryListener.onRetryClicked, so the
 * listener's retry runs once per emission.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyPasswdResultAction implements Action1 {
    private final ModifyPasswdRetryListener listener;

    private ModifyPasswdResultAction(ModifyPasswdRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object o) {
        listener.onRetryClicked((Void) o);
    }

    public static Action1 create(ModifyPasswdRetryListener listener) {
        return new ModifyPasswdResultAction(listener);
    }
}

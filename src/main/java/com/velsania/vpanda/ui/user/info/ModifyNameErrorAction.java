package com.velsania.vpanda.ui.user.info;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Hands the incoming value, cast to Throwable, to onSubmitError, which restores the content view
 * and shows a toast.
 */
final class ModifyNameErrorAction implements d.c.b_2 {

    private final ModifyNameActivity activity;

    private ModifyNameErrorAction(ModifyNameActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(ModifyNameActivity activity) {
        return new ModifyNameErrorAction(activity);
    }

    @Override @LambdaForm$Hidden public void call(Object o) {
        activity.onSubmitError((Throwable) o);
    }

}

/*
 * Error callback for the nickname update: call casts the value from doOnError to Throwable and
 * hands it to ModifyNameActivity.onSubmitError, which restores the form and shows a failure toast.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyNameErrorAction implements Action1 {

    private final ModifyNameActivity activity;

    private ModifyNameErrorAction(ModifyNameActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ModifyNameActivity activity) {
        return new ModifyNameErrorAction(activity);
    }

    @Override public void call(Object o) {
        activity.onSubmitError((Throwable) o);
    }

}

/*
 * Keeps one Activity from construction on and returns that same object, typed either as Activity
 * or as Context.
 */
package com.velsania.vpanda.di;

import android.app.Activity;
import android.content.Context;

/**
 * Activity module.
 */
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }


    /**
     * @return android activity.
     */
    Activity getActivity() {
        return activity;
    }

    Context getContext() {
        // Returns the same reference as getActivity, so both factories see one object.
        return activity;
    }
}

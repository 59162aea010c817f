package com.velsania.vpanda.ui.main;

import android.content.DialogInterface;

/**
 * Positive-button handler that forwards the click to MainActivity.onPermissionAllowed with the
 * callback fixed at creation.
 */
final class PermissionAllowListener implements DialogInterface.OnClickListener {
    private final c.a.a_2 callback;

    private PermissionAllowListener(c.a.a_2 callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(c.a.a_2 callback) {
        return new PermissionAllowListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        MainActivity.onPermissionAllowed(callback, dialog, witch);
    }
}

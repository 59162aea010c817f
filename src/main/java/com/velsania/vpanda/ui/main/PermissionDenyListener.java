package com.velsania.vpanda.ui.main;

import android.content.DialogInterface;

/**
 * Negative-button handler that forwards the click to MainActivity.onPermissionDenied with the
 * callback fixed at creation.
 */
final class PermissionDenyListener implements DialogInterface.OnClickListener {
    private final c.a.a_2 callback;

    private PermissionDenyListener(c.a.a_2 callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(c.a.a_2 callback) {
        return new PermissionDenyListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        MainActivity.onPermissionDenied(callback, dialog, witch);
    }
}

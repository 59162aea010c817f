/*
 * Handles the deny button of the storage rationale dialog. A click passes the held request to
 * MainActivity.onPermissionDenied, which cancels it and may finish the activity on a forced
 * update.
 */
package com.velsania.vpanda.ui.main;

import android.content.DialogInterface;

final class PermissionDenyListener implements DialogInterface.OnClickListener {
    private final permissions.dispatcher.PermissionRequest callback;

    private PermissionDenyListener(permissions.dispatcher.PermissionRequest callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(permissions.dispatcher.PermissionRequest callback) {
        return new PermissionDenyListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        MainActivity.onPermissionDenied(callback, dialog, witch);
    }
}

/*
 * Handles the allow button of the storage rationale dialog. A click passes the held request to
 * MainActivity.onPermissionAllowed, which proceeds with it and so asks the system for the
 * permission again.
 */
package com.velsania.vpanda.ui.main;

import android.content.DialogInterface;

final class PermissionAllowListener implements DialogInterface.OnClickListener {
    private final permissions.dispatcher.PermissionRequest callback;

    private PermissionAllowListener(permissions.dispatcher.PermissionRequest callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(permissions.dispatcher.PermissionRequest callback) {
        return new PermissionAllowListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        MainActivity.onPermissionAllowed(callback, dialog, witch);
    }
}

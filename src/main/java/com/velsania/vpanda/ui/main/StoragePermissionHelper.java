/*
 * Drives the storage permission request that gates app updates in MainActivity. If write access is
 * already held, requestStoragePermission starts the update at once. If the system advises a
 * rationale, it shows the rationale dialog; otherwise it asks the system with request code 0.
 * onRequestResult handles the answer for that code. StoragePermissionCallback lets the rationale
 * dialog proceed or cancel without keeping the activity alive.
 */
package com.velsania.vpanda.ui.main;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {
    private static final String[] storagePermissions
            = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermission(MainActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.startUpdate();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    static void onRequestResult(MainActivity activity,
                                 int requestCode,
                                 int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Below target SDK M the grant array is not used; the permission is checked
                // directly, and if it is missing only a forced update finishes the activity.
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
                    activity.finishIfForceUpdate();
                } else if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startUpdate();
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.showStoragePermissionDenied();
                } else {
                    activity.finishIfForceUpdate();
                }
                break;
            }
        }
    }

    private static final class StoragePermissionCallback implements permissions.dispatcher.PermissionRequest {
        /**
         * The activity is held weakly, so a dialog that outlives it doesn't keep it in memory;
         * once it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<MainActivity> activityRef;

        private StoragePermissionCallback(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (null != activity) {
                // Reuses request code 0, so onRequestResult handles the answer.
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }

        @Override
        public void cancel() {
            MainActivity activity = activityRef.get();
            if (null != activity) {
                activity.finishIfForceUpdate();
            }
        }
    }
}

package com.velsania.vpanda.ui.main;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {
    private static final String[] storagePermissions
            = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Three outcomes: start the update at once, show the rationale dialog first, or ask the system
     * directly. Request code 0 must match the case in onRequestResult.
     */
    static void requestStoragePermission(MainActivity activity) {
        if (c.a.b_2.a((Context) activity, storagePermissions)) {
            activity.startUpdate();
        } else if (c.a.b_2.a(activity, storagePermissions)) {
            activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    static void onRequestResult(MainActivity activity,
                                 int requestCode,
                                 int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case 0: {
                if (c.a.b_2.a(activity) < Build.VERSION_CODES.M && !c.a.b_2.a((Context) activity, storagePermissions)) {
                    activity.finishIfForceUpdate();
                } else if (c.a.b_2.a(grantResults)) {
                    activity.startUpdate();
                } else if (!c.a.b_2.a(activity, storagePermissions)) {
                    activity.showStoragePermissionDenied();
                } else {
                    activity.finishIfForceUpdate();
                }
                break;
            }
        }
    }

    private static final class StoragePermissionCallback implements c.a.a_2 {
        /**
         * Held weakly so a pending dialog does not keep a finished activity alive. If the activity
         * is gone, both callbacks do nothing.
         */
        private final WeakReference<MainActivity> activityRef;

        private StoragePermissionCallback(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void a() {
            MainActivity activity = activityRef.get();
            if (null != activity) {
                // Uses code 0 again so the answer returns through onRequestResult.
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }

        @Override
        public void b() {
            MainActivity activity = activityRef.get();
            if (null != activity) {
                activity.finishIfForceUpdate();
            }
        }
    }
}

package com.shelwee.update;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.shelwee.update.pojo.UpdateInfo;

/** Stand-in for UpdateHelper (com.shelwee.update, the app's modified copy): tells the user about a new version; it downloads and installs nothing. */
public class UpdateHelper {
    private final Context context;
    private final boolean hintNewVersion;
    private AlertDialog dialog;

    private UpdateHelper(Builder builder) {
        context = builder.context;
        hintNewVersion = builder.hintNewVersion;
    }

    public void showUpdateUI(UpdateInfo info) {
        if (info.update_state == 1) {
            if (hintNewVersion) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("请到应用市场下载安装新版本。")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void onDestory() {
        if (dialog != null) dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private boolean hintNewVersion = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Nothing is installed by the stand-in. */
        public Builder isAutoInstall(boolean autoInstall) {
            return this;
        }

        public Builder isHintNewVersion(boolean hintNewVersion) {
            this.hintNewVersion = hintNewVersion;
            return this;
        }

        public UpdateHelper build() {
            return new UpdateHelper(this);
        }
    }
}

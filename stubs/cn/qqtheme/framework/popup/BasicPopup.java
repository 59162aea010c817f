package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Stand-in for AndroidPicker's BasicPopup: a dialog at the bottom of the screen showing makeContentView(). */
public abstract class BasicPopup<V extends View> {
    protected Activity activity;
    private Dialog dialog;
    private int animationStyle;

    public BasicPopup(Activity activity) {
        this.activity = activity;
    }

    /** Called on every show, so the content reflects the current settings. */
    protected abstract V makeContentView();

    public Context getContext() {
        return activity;
    }

    public void setAnimationStyle(int animRes) {
        animationStyle = animRes;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(makeContentView());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}

/*
 * Swaps one view in its parent's child list for a status view and back. The original index and
 * layout params are kept, so the surrounding layout does not shift. Status views are inflated from
 * the static layout ids on first use, and the callback hooks run once at that moment. current
 * tracks which view holds the slot, and every show call replaces it through show().
 */
package com.velsania.vpanda.widget.loadandretry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a loading, retry or empty view in the place of a content view (inside its parent) and back.
 * The target is a View or an Activity (then the content of android.R.id.content).
 */
public class LoadAndRetryManager {
    /**
     * Layout ids shared by every manager. Each must be set before its view is first created,
     * because inflate reads the value at that moment.
     */
    public static int errorLayout, loadingLayout, emptyLayout;

    private final View content;
    private final LoadAndRetryCallback callback;
    private View current, loadingView, retryView, emptyView;

    private LoadAndRetryManager(View content, LoadAndRetryCallback callback) {
        this.content = content;
        this.callback = callback;
        // The content view starts in the slot, so the first show call replaces it.
        this.current = content;
    }

    public static LoadAndRetryManager create(Object target, LoadAndRetryCallback callback) {
        // For an Activity, the target is the first child of the content frame, so setContentView
        // must have run before create.
        View content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        return new LoadAndRetryManager(content, callback);
    }

    /** Creates the three views (calling the hooks) before they are first needed. */
    public void init() {
        getLoadingView();
        getRetryView();
        getEmptyView();
    }

    public void showLoading() {
        show(getLoadingView());
    }

    public void showRetry() {
        show(getRetryView());
    }

    public void showEmpty() {
        show(getEmptyView());
    }

    public void showContent() {
        show(content);
    }

    public void hide() {
        showContent();
    }

    /**
     * Same as hide and showContent; the status views already created are kept for later shows.
     */
    public void reset() {
        showContent();
    }

    private View getLoadingView() {
        if (loadingView == null) loadingView = inflate(loadingLayout);
        return loadingView;
    }

    private View getRetryView() {
        if (retryView == null) {
            retryView = inflate(errorLayout);
            callback.bindRetryButton(retryView);
        }
        return retryView;
    }

    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = callback.createEmptyView();
            if (emptyView == null) emptyView = inflate(emptyLayout);
            callback.bindEmptyView(emptyView);
        }
        return emptyView;
    }

    private View inflate(int layout) {
        // Inflated without a parent, so the XML root's layout params are not applied; show passes
        // in the replaced view's params instead.
        return LayoutInflater.from(content.getContext()).inflate(layout, null, false);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // Nothing happens if the view is already shown or the current view has no parent; in the
        // second case current is left unchanged.
        if (view == current || parent == null) return;
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        // Removing and then adding at the same index puts the new view where the old one was. For
        // example, content at index 2 of a LinearLayout is replaced by the loading view at index 2
        // with the same params.
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        current = view;
    }
}

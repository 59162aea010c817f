/*
 * Extension points that LoadAndRetryManager calls while it lazily builds the retry and empty
 * views. Every hook does nothing by default, so subclasses override only what they need; the
 * loading view has no hook.
 */
package com.velsania.vpanda.widget.loadandretry;

import android.view.View;

/**
 * Hooks of LoadAndRetryManager, each called once with the view it has just created.
 */
public abstract class LoadAndRetryCallback {

    public void bindRetryButton(View retryView) {
    }

    public void bindEmptyView(View emptyView) {
    }

    /** null means: inflate LoadAndRetryManager.emptyLayout. */
    public View createEmptyView() {
        return null;
    }
}

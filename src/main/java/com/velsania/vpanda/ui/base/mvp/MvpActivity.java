/*
 * Title-bar activity that forwards its lifecycle to a presenter. The view attaches after
 * super.onCreate, and resume and pause are forwarded after the superclass runs. On destroy the
 * presenter is detached and then told onDestroy. getPresenter is called at each step, so it must
 * return the same non-null presenter from onCreate onward.
 */
package com.velsania.vpanda.ui.base.mvp;

import android.content.Context;
import android.os.Bundle;

import com.velsania.vpanda.ui.base.TopBarActivity;

/**
 * Abstract activity that incorporates the mvp pattern into all
 * the various events in the activity lifecycle.
 */
public abstract class MvpActivity<V extends MvpView, P extends Presenter<V>> extends TopBarActivity implements MvpView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the concrete subclass must itself implement V.
        getPresenter().attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView(isRetainingInstance());
        getPresenter().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    public boolean isRetainingInstance() {
        return false;
    }

    public Context context() {
        return getApplicationContext();
    }

    public abstract P getPresenter();
}

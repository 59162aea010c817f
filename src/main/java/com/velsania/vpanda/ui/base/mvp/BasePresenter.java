/*
 * Presenter base that keeps its view through a weak reference, so it never keeps the view alive.
 * getView returns null before attach, after detach, or once the view has been collected. All
 * lifecycle callbacks do nothing unless a subclass overrides them.
 */
package com.velsania.vpanda.ui.base.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView(){
        return viewRef == null ? null : viewRef.get();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Contract for presenters: attach and detach a view, and receive resume, pause and destroy
 * callbacks.
 */
package com.velsania.vpanda.ui.base.mvp;

public interface Presenter<V extends MvpView> {

    void attachView(V view);

    void detachView(boolean retainInstance);

    void onResume();

    void onPause();

    void onDestroy();
}

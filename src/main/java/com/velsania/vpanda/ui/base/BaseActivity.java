/*
 * Base class for the app's activities. onCreate registers the activity with ActivityCollector and
 * inflates the subclass layout through data binding. It then asks the subclass to inject its
 * dependencies from a lazily built component and finally hands it the binding. onDestroy
 * unregisters the activity. Resume and pause report page start and end to MobclickAgent under the
 * class's simple name. Helpers cover toasts, a transparent status bar, the theme's primary color,
 * and running RxJava observables off the main thread until a chosen lifecycle event.
 */
package com.velsania.vpanda.ui.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.component.ActivityComponent;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.di.ActivityModule;
import com.velsania.vpanda.util.ActivityCollector;
import com.velsania.vpanda.util.ToastUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    public Context context;
    protected Activity activity;
    /**
     * getClass() gives the runtime subclass, so each screen reports under its own name, such as
     * "CartActivity", not "BaseActivity".
     */
    protected final String className = getClass().getSimpleName();
    private ViewDataBinding binding;
    private AppInjector activityComponent;
    public UserRepository mUserStatusHelper;

    abstract protected int getLayoutId();

    abstract protected void bindLayout(ViewDataBinding dataBinding);

    abstract protected void injectComponent(AppInjector activityComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        ActivityCollector.add(this);
        // A layout id of 0 skips setContentView, so binding stays null and bindLayout then
        // receives null.
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.setContentView(activity, getLayoutId());
        }
        // Injection runs before bindLayout, so subclasses can use injected fields while they bind
        // their views.
        injectComponent(getActivityComponent());
        bindLayout(binding);
    }

    /**
     * Subclasses call this themselves. On Lollipop and later, content is laid out under a
     * transparent status bar. On KitKat only the translucent-status flag is touched, and older
     * versions are left as they are.
     */
    protected void setStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(className);
        com.umeng.analytics.MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(className);
        com.umeng.analytics.MobclickAgent.onPause(context);
    }

    public Context getContext() {
        return this.context;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Built on first use from an ActivityModule for this activity plus the application's
     * component, then cached for the activity's life. Fragments reach this same object through
     * BaseFragment.getActivityComponent.
     */
    public AppInjector getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(MyApplication.getInstance(this).getAppComponent()).build();
        }
        return activityComponent;
    }

    public void showToast(int resId) {
        ToastUtils.show(this,resId);
    }

    public void showToast(String text) {
        ToastUtils.show(this,text);
    }

    public UserRepository getUserStatusHelper() {
        return mUserStatusHelper;
    }

    /**
     * The work subscribes on the IO scheduler and delivers results on the main thread, and the
     * subscription is dropped when the given event fires.
     */
    public <T> rx.Observable<T> toBindActivityLifecycle(rx.Observable<T> observable, ActivityEvent event) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(event));
    }

    /**
     * Same threading as the overload above, but always bound to DESTROY. Here the lifecycle
     * binding is composed before observeOn.
     */
    public <T> rx.Observable<T> toBindActivityLifecycle(rx.Observable<T> observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Because resolveRefs is true, references are followed, so data holds the final color int
     * rather than a resource id.
     */
    public int getColorPrimary() {
        // Resolve the theme attribute to its color value.
        TypedValue lTypedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, lTypedValue, true);
        return lTypedValue.data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the ActivityCollector.add in onCreate.
        ActivityCollector.remove(this);
    }

}

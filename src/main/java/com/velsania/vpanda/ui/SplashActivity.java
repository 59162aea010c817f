/*
 * Shows the splash screen and leaves it after three seconds or when the root layout is tapped,
 * whichever comes first. bindLayout reads the first-time flag once. Both the timer and the click
 * listener then call navigateNext, which opens the guide on a first launch or the main screen
 * otherwise, and then finishes the splash.
 */
package com.velsania.vpanda.ui;

import android.databinding.ViewDataBinding;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.SplashBinding;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity {
    UserCache userRepository;
    private Boolean firstTime;
    private SplashBinding splashBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);

        setStatusBarStyle();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        splashBinding = (SplashBinding) binding;
        firstTime = userRepository.isFirstTime();

        bindClickListeners();

        // Binding the timer to DESTROY unsubscribes it if the activity is destroyed first.
        // observeOn moves the result to the main thread before navigation starts activities.
        Observable.timer(3L, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::onDelayFinished)
                .subscribe();
    }

    /**
     * Used only for its side effect inside map; the null return value is discarded.
     */
    private Object onDelayFinished(Long aLong) {
        navigateNext();

        return null;
    }

    private void bindClickListeners() {
        RxView.clicks(splashBinding.rootLayout).subscribe(this::onSkipClicked);
    }

    private void onSkipClicked(Void aVoid) {
        navigateNext();
    }

    private void navigateNext() {
        // A second tap, or the timer after a tap, finds the splash already leaving.
        if (isFinishing()) {
            return;
        }
        // firstTime was read in bindLayout, so a later change made by GuideActivity does not
        // affect this instance.
        if (firstTime) {
            ActivityNavigator.startGuideActivity(context);
        } else {
            ActivityNavigator.startMainActivity(context, 2000);
        }

        finish();
    }

    /**
     * The empty body consumes the back press, so Back cannot close the splash.
     */
    @Override
    public void onBackPressed() {

    }
}

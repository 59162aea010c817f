/*
 * Login screen that reads a mobile number and password from bound views and passes them to the
 * injected LoginPresenter, which calls back through onLoginSuccess. bindContent needs
 * loginPresenter to be injected already, because it calls initialize on it before wiring the login
 * button.
 */
package com.velsania.vpanda.ui.demo;

import android.databinding.ViewDataBinding;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.LoginBinding;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.base.mvp.MvpActivity;
import com.velsania.vpanda.ui.base.mvp.Presenter;

/**
 * 登陆DEMO
 */
public class DemoLoginActivity extends MvpActivity implements LoginView {

    LoginPresenter loginPresenter;

    UserRepository userRepository;

    private LoginBinding binding;

    @Override
    public Presenter getPresenter() {
        return getLoginPresenter();
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindContent(ViewDataBinding viewBinding) {
        // The cast assumes the binding passed in was created from activity_login, the layout
        // returned by getContentLayoutId.
        binding = (LoginBinding) viewBinding;
        loginPresenter.initialize();
        // Each tap on the login button emits one event and runs onLoginClicked.
        RxView.clicks(binding.bnLogin).subscribe(this::onLoginClicked);
    }

    private void onLoginClicked(Void unused) {
        // Both inputs are trimmed, so a field holding only spaces reaches the presenter as an
        // empty string; nothing here rejects empty input.
        String mobile = binding.etMobile.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        getLoginPresenter().login(mobile, password);
    }

    public LoginPresenter getLoginPresenter() {
        return loginPresenter;
    }

    /**
     * The presenter calls this after it has stored the user; it shows a confirmation and the
     * user's toString, then finishes the activity.
     */
    @Override
    public void onLoginSuccess(UserEntity user) {
        showToast("登陆成功");
        showToast(user.toString());
        finish();
    }
}

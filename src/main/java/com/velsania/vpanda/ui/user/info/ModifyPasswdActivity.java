/*
 * Screen for changing the login password. A click on the submit button leads to
 * submitPasswordChange. That method checks the three trimmed fields locally and only then calls
 * UserRepository.changePassword with the old and new passwords. On success it drops the local
 * login state, opens the main activity and closes this screen. Errors are handed to
 * ModifyPasswdErrorAction.
 */
package com.velsania.vpanda.ui.user.info;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ModifyPasswdBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import javax.inject.Inject;

public class ModifyPasswdActivity extends TopBarActivity {

    @Inject UserRepository userRepository;

    private ModifyPasswdBinding passwdBinding;

    private LoadAndRetryManager loadManager;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_passwd;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        passwdBinding = (ModifyPasswdBinding) binding;

        loadManager = LoadAndRetryManager.create(passwdBinding.root, new ModifyPasswdRetryListener(this));
        // Content is shown at once, since the form needs no data before it is used.
        loadManager.showContent();

        showTitleBar("修改登录密码", true);

        bindSubmitClick();

        onDataReady();
    }

    private void bindSubmitClick() {
        RxView.clicks(passwdBinding.bnModify).subscribe(ModifyPasswdClickAction.create(this));
    }

    void onSubmitClicked(Void nothing) {
        submitPasswordChange();
    }

    final void onDataReady() {
        // 本页没有需要重新加载的数据
    }

    private void submitPasswordChange() {
        // Each field is trimmed, so a field holding only spaces counts as empty.
        final String newPasswd = passwdBinding.etNewPassword.getText().toString().trim();
        String oldPasswd = passwdBinding.etOldPassword.getText().toString().trim();
        String surePasswd = passwdBinding.etSurePassword.getText().toString().trim();
        // The checks run in order and stop at the first failure. For example, old "abc", new "123"
        // and confirm "124" pass the first two checks and stop at the mismatch toast, and no
        // request is sent.
        if (TextUtils.isEmpty(oldPasswd)) {
            showToast("原密码不能为空");
        } else if (TextUtils.isEmpty(newPasswd)) {
            showToast("新密码不能为空");
        } else if (!newPasswd.equals(surePasswd)) {
            showToast("两次密码输入不一致");
        } else {
            // The loading state appears only after validation passes.
            loadManager.showLoading();
            userRepository
                    .changePassword(oldPasswd, newPasswd)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnError(ModifyPasswdErrorAction.create(this))
                    .subscribe(new ProgressSubscriber<UserEntity>(context) {
                        @Override protected void onSuccess(UserEntity entity) {
                            showToast("修改密码成功！");
                            loadManager.showContent();
                            // The logout runs before the main activity starts and this screen
                            // finishes.
                            getUserStatusHelper().logout();
                            ActivityNavigator.startMainActivity(context, 2003);
                            finish();
                        }
                    });
        }
    }

    /**
     * Restores the form from the loading state and reports the failure. The typed fields are kept.
     */
    void onChangeError(Throwable throwable) {
        loadManager.showContent();
        showToast("修改密码失败！");
    }

}

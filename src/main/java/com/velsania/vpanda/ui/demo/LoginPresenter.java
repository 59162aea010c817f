package com.velsania.vpanda.ui.demo;

import android.content.Context;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.ui.base.mvp.BasePresenter;
import com.velsania.vpanda.util.PasswordEncoder;
import com.trello.rxlifecycle.ActivityEvent;

/**
 * Sends the encoded credentials and, on success, saves the user before telling the view.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private final UserRepository userRepository;
    /**
     * Must be a BaseActivity, because login casts it to tie the request to the activity's
     * lifecycle.
     */
    private final Context context;
    private final UserStatusHelper dataManager;

    public LoginPresenter(UserRepository userRepository, Context context, UserStatusHelper dataManager) {
        this.userRepository = userRepository;
        this.context = context;
        this.dataManager = dataManager;
    }

    public void initialize() {

    }

    public void login(String mobile, String password) {
        // The plain password is replaced by its encoded form, so only the encoded value is sent.
        password = PasswordEncoder.encode(password);

        // Bound until DESTROY, so no result is delivered after the activity is destroyed.
        userRepository.login(mobile, password)
                .a(((BaseActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity user) {
                        // Saved before the view is notified, because the view finishes the
                        // activity.
                        dataManager.setUser(user);   //保存用户数据
                        getView().onLoginSuccess(user);
                    }
                });
    }
}

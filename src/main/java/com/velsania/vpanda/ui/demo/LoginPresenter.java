/*
 * Runs a login for a LoginView screen. It sends the request through the repository and binds it to
 * the activity lifecycle. On success it stores the returned user through the second repository and
 * then notifies the view. The context must be a BaseActivity, because login casts it to get the
 * lifecycle binding.
 */
package com.velsania.vpanda.ui.demo;

import android.content.Context;

import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.ui.base.mvp.BasePresenter;
import com.trello.rxlifecycle.ActivityEvent;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final UserRepository userRepository;
    private final Context context;
    private final com.velsania.vpanda.data.UserRepository dataManager;

    public LoginPresenter(UserRepository userRepository, Context context, com.velsania.vpanda.data.UserRepository dataManager) {
        this.userRepository = userRepository;
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * This method is empty; DemoLoginActivity calls it once from bindContent.
     */
    public void initialize() {

    }

    /**
     * If the context is not a BaseActivity, the cast below throws ClassCastException. The request
     * is dropped once the activity reaches DESTROY, so onSuccess does not reach a destroyed
     * screen.
     */
    public void login(String mobile, String password) {
        // UserRepository.login encodes the plain password, so only the encoded value is sent.

        userRepository.login(mobile, password)
                .compose(((BaseActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity user) {
                        // The user is stored before the view is told. The data is therefore in
                        // place by the time onLoginSuccess finishes the activity.
                        dataManager.setUser(user);   //保存用户数据
                        getView().onLoginSuccess(user);
                    }
                });
    }
}

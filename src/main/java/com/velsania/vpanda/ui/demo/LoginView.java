/*
 * Callback through which the login presenter tells its screen which user logged in.
 */
package com.velsania.vpanda.ui.demo;

import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.base.mvp.MvpView;

public interface LoginView extends MvpView {

    void onLoginSuccess(UserEntity user);

}

package com.velsania.vpanda.ui.demo;

import android.content.Context;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.repository.UserRepository;

/**
 * Builds a LoginPresenter from three providers, then passes it through presenterInjector before
 * returning it.
 */
public final class LoginPresenterProvider implements a.a.b_2 {
  private final a.a_2<LoginPresenter> presenterInjector;
  private final b.a.a_2<UserRepository> userRepositoryProvider;
  private final b.a.a_2<Context> contextProvider;
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;

  public LoginPresenterProvider(a.a_2<LoginPresenter> presenterInjector,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<UserStatusHelper> dataManagerProvider) {
    // Java assertions are off unless enabled, so a null argument otherwise passes this check and
    // fails only when a presenter is created.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Gives the same result as createPresenter.
   */
  @Override
  public Object b() {
    return createPresenter();
  }

  public LoginPresenter createPresenter() {
    // Every call constructs a new presenter and reads each provider again. Nothing is cached here.
    return a.a.c_2.a(presenterInjector, new LoginPresenter(userRepositoryProvider.b(), contextProvider.b(), dataManagerProvider.b()));
  }

  public static a.a.b_2<LoginPresenter> create(a.a_2<LoginPresenter> presenterInjector,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<UserStatusHelper> dataManagerProvider) {
    return new LoginPresenterProvider(presenterInjector, userRepositoryProvider, contextProvider, dataManagerProvider);
  }
}

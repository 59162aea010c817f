package com.velsania.vpanda.ui.demo;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.repository.UserRepository;

/**
 * Sets the injected fields of a DemoLoginActivity, each from its own provider, every time an
 * activity is injected.
 */
public final class DemoLoginActivityMembersInjector implements a.a_2 {
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;
  private final b.a.a_2<UserRepository> userRepositoryProvider;
  private final b.a.a_2<LoginPresenter> loginPresenterProvider;

  public DemoLoginActivityMembersInjector(b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<LoginPresenter> loginPresenterProvider) {
    // Java assertions are off unless enabled, so a null provider is otherwise accepted here and
    // only fails later, during injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static a.a_2<DemoLoginActivity> create(b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<LoginPresenter> loginPresenterProvider) {
    return new DemoLoginActivityMembersInjector(dataManagerProvider, userRepositoryProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a DemoLoginActivity fails here with ClassCastException.
    injectActivity((DemoLoginActivity) instance);
  }

  public void injectActivity(DemoLoginActivity instance) {
    // A null activity fails at once with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.b();
    instance.userRepository = userRepositoryProvider.b();
    instance.loginPresenter = loginPresenterProvider.b();
  }
}

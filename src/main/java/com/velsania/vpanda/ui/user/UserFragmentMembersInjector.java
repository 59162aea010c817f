/*
 * Dagger members injector for UserFragment holding two providers of distinct types that are both
 * named UserRepository, one from the data package and one from data.repository. injectMembers
 * rejects a null fragment, then assigns userStatusHelper from the first provider and
 * userRepository from the second, in that order.
 */
package com.velsania.vpanda.ui.user;

import com.velsania.vpanda.data.repository.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  /**
   * Fully qualified because the import already binds the simple name UserRepository to the
   * data.repository type.
   */
  private final Provider<com.velsania.vpanda.data.UserRepository> dataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserFragmentMembersInjector(
      Provider<com.velsania.vpanda.data.UserRepository> dataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) { 
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<com.velsania.vpanda.data.UserRepository> dataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) { 
    return new UserFragmentMembersInjector(dataSourceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStatusHelper = dataSourceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}

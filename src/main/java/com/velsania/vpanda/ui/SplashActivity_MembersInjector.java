/*
 * Implements Dagger's MembersInjector for SplashActivity and assigns mUserStatusHelper and
 * userRepository from their providers when injectMembers runs. The provider null checks use Java
 * assertions, so they apply only when assertions are enabled. The activity's userRepository field
 * is package-private so this class, in the same package, can set it.
 */
package com.velsania.vpanda.ui;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<UserRepository> userStatusHelperProvider;
    private final Provider<UserCache> userRepositoryProvider;

    public SplashActivity_MembersInjector(Provider<UserRepository> userStatusHelperProvider, Provider<UserCache> userRepositoryProvider) {
        assert userStatusHelperProvider != null;
        this.userStatusHelperProvider = userStatusHelperProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<UserRepository> userStatusHelperProvider, Provider<UserCache> userRepositoryProvider) {
        return new SplashActivity_MembersInjector(userStatusHelperProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Rejects a null activity before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserStatusHelper = userStatusHelperProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}

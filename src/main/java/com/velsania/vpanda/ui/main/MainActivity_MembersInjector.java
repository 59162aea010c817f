/*
 * Fills MainActivity's injected fields from a set of Providers. create builds an instance that
 * holds one Provider per dependency. injectMembers casts its argument to MainActivity and calls
 * injectFields, which calls get() on each provider and assigns the result. Each provider decides
 * whether get() returns a shared or a fresh object.
 */
package com.velsania.vpanda.ui.main;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.UpdateRepository;
import com.velsania.vpanda.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers accepts any Object and throws
 * ClassCastException for anything other than a MainActivity.
 */
public final class MainActivity_MembersInjector
        implements MembersInjector {
    /**
     * Supplies the activity's mUserStatusHelper field, whose type is a different UserRepository
     * from the one userRepositoryProvider supplies.
     */
    private final Provider<com.velsania.vpanda.data.UserRepository>
            userStatusHelperProvider;

    private final Provider<CartRepository>
            cartRepositoryProvider;

    private final Provider<UpdateRepository>
            updateRepositoryProvider;

    private final Provider<UserRepository>
            userRepositoryProvider;

    private final Provider<PersistentCookieJar>
            cookieJarProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFields((MainActivity) instance);
    }

    public MainActivity_MembersInjector(
            Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider,
            Provider<CartRepository> cartRepositoryProvider,
            Provider<UpdateRepository> updateRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PersistentCookieJar> cookieJarProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider only
        // fails with a NullPointerException during injection.
        assert userStatusHelperProvider != null;
        this.userStatusHelperProvider = userStatusHelperProvider;
        assert cartRepositoryProvider != null;
        this.cartRepositoryProvider = cartRepositoryProvider;
        assert updateRepositoryProvider != null;
        this.updateRepositoryProvider = updateRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert cookieJarProvider != null;
        this.cookieJarProvider = cookieJarProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider,
            Provider<CartRepository> cartRepositoryProvider,
            Provider<UpdateRepository> updateRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PersistentCookieJar> cookieJarProvider) {
        return new MainActivity_MembersInjector(
                userStatusHelperProvider,
                cartRepositoryProvider,
                updateRepositoryProvider,
                userRepositoryProvider,
                cookieJarProvider);
    }

    public void injectFields(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every provider each time an activity is injected.
        instance.mUserStatusHelper = userStatusHelperProvider.get();
        instance.cartRepository = cartRepositoryProvider.get();
        instance.updateRepository = updateRepositoryProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.cookieJar = cookieJarProvider.get();
    }
}

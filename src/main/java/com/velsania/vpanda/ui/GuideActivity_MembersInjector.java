/*
 * Implements Dagger's MembersInjector for GuideActivity. It holds three providers and, when
 * injectMembers runs, assigns mUserStatusHelper, pagerAdapter and userRepository from them on the
 * given activity. The constructor checks the providers only with Java assertions, which run solely
 * when assertions are enabled, so a null provider otherwise shows up as a NullPointerException at
 * injection time.
 */
package com.velsania.vpanda.ui;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
    private final Provider<UserRepository> userStatusHelperProvider;
    private final Provider<GuideViewPagerAdapter> adapterProvider;
    private final Provider<UserCache> userRepositoryProvider;

    public GuideActivity_MembersInjector(Provider<UserRepository> userStatusHelperProvider, Provider<GuideViewPagerAdapter> adapterProvider, Provider<UserCache> userRepositoryProvider) {
        assert userStatusHelperProvider != null;
        this.userStatusHelperProvider = userStatusHelperProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<GuideActivity> create(Provider<UserRepository> userStatusHelperProvider, Provider<GuideViewPagerAdapter> adapterProvider, Provider<UserCache> userRepositoryProvider) {
        return new GuideActivity_MembersInjector(userStatusHelperProvider, adapterProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(GuideActivity instance) {
        // A null activity fails here at once, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each get() returns a new or a shared object depends on how that provider is
        // bound.
        instance.mUserStatusHelper = userStatusHelperProvider.get();
        instance.pagerAdapter = adapterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}

/*
 * Builds GuideViewPagerAdapter instances for Dagger. get() takes a Context from contextProvider,
 * constructs a new adapter with it and runs member injection on it before returning it. Every call
 * to get() creates a fresh adapter.
 */
package com.velsania.vpanda.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GuideViewPagerAdapter_Factory implements Factory<GuideViewPagerAdapter> {
    private final MembersInjector<GuideViewPagerAdapter> adapterMembersInjector;
    private final Provider<Context> contextProvider;

    public GuideViewPagerAdapter_Factory(MembersInjector<GuideViewPagerAdapter> adapterMembersInjector, Provider<Context> contextProvider) {
        // These null checks run only when Java assertions are enabled.
        assert adapterMembersInjector != null;
        this.adapterMembersInjector = adapterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GuideViewPagerAdapter get() {
        // MembersInjectors.injectMembers returns the same instance it injected, and get() hands
        // that instance back.
        return MembersInjectors.injectMembers(adapterMembersInjector, new GuideViewPagerAdapter(contextProvider.get()));
    }

    public static Factory<GuideViewPagerAdapter> create(MembersInjector<GuideViewPagerAdapter> adapterMembersInjector, Provider<Context> contextProvider) {
        return new GuideViewPagerAdapter_Factory(adapterMembersInjector, contextProvider);
    }
}

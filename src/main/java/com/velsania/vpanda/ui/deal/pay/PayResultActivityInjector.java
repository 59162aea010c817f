/*
 * Dagger member injector for PayResultActivity. Each injection takes one UserRepository from the
 * provider and stores it in the activity's user field. Injecting into null throws
 * NullPointerException. The constructor's non-null assert runs only with assertions enabled.
 */
package com.velsania.vpanda.ui.deal.pay;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayResultActivityInjector implements MembersInjector<PayResultActivity> {
    private final Provider<UserRepository> userStoreProvider;

    public PayResultActivityInjector(Provider<UserRepository> userStoreProvider) {
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    public static MembersInjector<PayResultActivity> create(Provider<UserRepository> userStoreProvider) {
        return new PayResultActivityInjector(userStoreProvider);
    }

    @Override
    public void injectMembers(PayResultActivity instance) {
        injectFields(instance);
    }

    public void injectFields(PayResultActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserStatusHelper = userStoreProvider.get();
    }
}

/*
 * Dagger member injector for PayActivity. It holds three providers and, on each injectMembers
 * call, takes one instance from each for the activity's user repository, order repository and
 * WeChat helper fields. create is the static factory. The constructor asserts each provider is
 * non-null, which is checked only when assertions are enabled.
 */
package com.velsania.vpanda.ui.deal.pay;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.wxapi.WxApiHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayActivityInjector implements MembersInjector<PayActivity> {
    private final Provider<UserRepository> userStoreProvider;
    private final Provider<OrderRepository> repositoryProvider;
    private final Provider<WxApiHelper> payHelperProvider;

    public PayActivityInjector(Provider<UserRepository> userStoreProvider, Provider<OrderRepository> repositoryProvider, Provider<WxApiHelper> payHelperProvider) {
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert payHelperProvider != null;
        this.payHelperProvider = payHelperProvider;
    }

    public static MembersInjector<PayActivity> create(Provider<UserRepository> userStoreProvider, Provider<OrderRepository> repositoryProvider, Provider<WxApiHelper> payHelperProvider) {
        return new PayActivityInjector(userStoreProvider, repositoryProvider, payHelperProvider);
    }

    @Override
    public void injectMembers(PayActivity instance) {
        injectFields(instance);
    }

    public void injectFields(PayActivity instance) {
        // Injecting into null fails here with a NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether instances are shared depends on each
        // provider's scope.
        instance.mUserStatusHelper = userStoreProvider.get();
        instance.payRepository = repositoryProvider.get();
        instance.wxPayHelper = payHelperProvider.get();
    }
}

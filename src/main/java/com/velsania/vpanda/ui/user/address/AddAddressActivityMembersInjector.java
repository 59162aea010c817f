package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.repository.UserRepository;

/**
 * Fills the injected fields of AddAddressActivity from three providers: user status helper,
 * repository and gson.
 */
public final class AddAddressActivityMembersInjector implements a.a_2<AddAddressActivity> {
    private final b.a.a_2<UserStatusHelper> userStatusHelperProvider;
    private final b.a.a_2<UserRepository> repositoryProvider;
    private final b.a.a_2<com.b.a.f> gsonProvider;

    public AddAddressActivityMembersInjector(
            b.a.a_2<UserStatusHelper> mUserStatusHelperProvider,
            b.a.a_2<UserRepository> repositoryProvider,
            b.a.a_2<com.b.a.f> gsonProvider) {
        // These asserts run only when assertions are enabled in the JVM. Otherwise a null provider
        // fails later, in injectMembers.
        assert mUserStatusHelperProvider != null;
        this.userStatusHelperProvider = mUserStatusHelperProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(AddAddressActivity instance) {
        // A null instance is rejected up front with a clear message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserStatusHelper = userStatusHelperProvider.b();
        instance.addressApi = repositoryProvider.b();
        instance.gson = gsonProvider.b();
    }

    /**
     * Static factory that takes the same three providers as the constructor.
     */
    public static a.a_2<AddAddressActivity> create(
            b.a.a_2<UserStatusHelper> mUserStatusHelperProvider,
            b.a.a_2<UserRepository> repositoryProvider,
            b.a.a_2<com.b.a.f> gsonProvider) {
        return new AddAddressActivityMembersInjector(mUserStatusHelperProvider, repositoryProvider, gsonProvider);
    }
}

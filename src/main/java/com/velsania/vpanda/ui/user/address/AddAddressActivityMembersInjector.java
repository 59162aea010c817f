/*
 * Dagger members injector for AddAddressActivity. It holds three providers and, when injectMembers
 * runs, takes one value from each and assigns it to the activity's package-visible fields.
 */
package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.repository.UserRepository;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddAddressActivityMembersInjector implements MembersInjector<AddAddressActivity> {
    private final Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<Gson> gsonProvider;

    public AddAddressActivityMembersInjector(
            Provider<com.velsania.vpanda.data.UserRepository> mUserStatusHelperProvider,
            Provider<UserRepository> repositoryProvider,
            Provider<Gson> gsonProvider) {
        // assert statements run only when assertions are enabled. Otherwise a null provider is
        // stored here and fails later, when injectMembers calls get on it.
        assert mUserStatusHelperProvider != null;
        this.userStatusHelperProvider = mUserStatusHelperProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(AddAddressActivity instance) {
        // A null instance throws at once, so no fields are assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserStatusHelper = userStatusHelperProvider.get();
        instance.addressApi = repositoryProvider.get();
        // The Gson set here is what bindContent later uses to parse city.json.
        instance.gson = gsonProvider.get();
    }

    /**
     * Static factory that does the same as calling the constructor with the same three providers.
     */
    public static MembersInjector<AddAddressActivity> create(
            Provider<com.velsania.vpanda.data.UserRepository> mUserStatusHelperProvider,
            Provider<UserRepository> repositoryProvider,
            Provider<Gson> gsonProvider) {
        return new AddAddressActivityMembersInjector(mUserStatusHelperProvider, repositoryProvider, gsonProvider);
    }
}

/*
 * Supplies UserRepository instances to the dependency graph. It keeps providers for the four
 * constructor dependencies plus a members injector, and each get() builds a new repository from
 * fresh provider values and then injects its members. create is the static entry point that wires
 * these pieces together.
 */
package com.velsania.vpanda.data.repository;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final MembersInjector<UserRepository> repositoryMembersInjector;
    private final Provider<StoreConfig> storeProvider;
    private final Provider<UserCache> sessionProvider;
    private final Provider<PersistentCookieJar> cookieJarProvider;
    private final Provider<Retrofit> retrofitProvider;

    public UserRepositoryFactory(
            MembersInjector<UserRepository> repositoryMembersInjector,
            Provider<StoreConfig> storeProvider,
            Provider<UserCache> sessionProvider,
            Provider<PersistentCookieJar> cookieJarProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts only run when Java assertions are enabled; otherwise null providers are
        // stored and fail later, inside get().
        assert repositoryMembersInjector != null;
        this.repositoryMembersInjector = repositoryMembersInjector;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert cookieJarProvider != null;
        this.cookieJarProvider = cookieJarProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserRepository get() {
        // Builds a new instance on every call, with no caching in this class, and runs member
        // injection after construction, so injected fields are filled only once the constructor
        // has finished.
        return MembersInjectors.injectMembers(
                repositoryMembersInjector,
                new UserRepository(
                        storeProvider.get(),
                        sessionProvider.get(),
                        cookieJarProvider.get(),
                        retrofitProvider.get()));
    }

    public static Factory<UserRepository> create(
            MembersInjector<UserRepository> repositoryMembersInjector,
            Provider<StoreConfig> storeProvider,
            Provider<UserCache> sessionProvider,
            Provider<PersistentCookieJar> cookieJarProvider,
            Provider<Retrofit> retrofitProvider) {
        return new UserRepositoryFactory(
                repositoryMembersInjector,
                storeProvider,
                sessionProvider,
                cookieJarProvider,
                retrofitProvider);
    }
}

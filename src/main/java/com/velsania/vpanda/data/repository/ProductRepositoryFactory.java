/*
 * Supplies ProductRepository objects for Dagger. The constructor and the static create method only
 * store the five collaborators, and no provider is called until get(). Each get() pulls a
 * StoreConfig, a UserCache and two Retrofit values, builds the repository from them, then runs
 * member injection on it.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProductRepositoryFactory implements Factory<ProductRepository> {
    private final MembersInjector<ProductRepository> repositoryMembersInjector;
    private final Provider<StoreConfig> storeProvider;
    private final Provider<UserCache> sessionProvider;
    /**
     * The constructor takes two Retrofit arguments: A feeds the third and B the fourth, so
     * swapping these providers swaps which Retrofit each slot gets.
     */
    private final Provider<Retrofit> retrofitProviderA;
    private final Provider<Retrofit> retrofitProviderB;

    public ProductRepositoryFactory(
        MembersInjector<ProductRepository> repositoryMembersInjector,
        Provider<StoreConfig> storeProvider,
        Provider<UserCache> sessionProvider,
        Provider<Retrofit> retrofitProviderA,
        Provider<Retrofit> retrofitProviderB) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and get() throws NullPointerException when it calls it.
        assert repositoryMembersInjector != null;
        this.repositoryMembersInjector = repositoryMembersInjector;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert retrofitProviderA != null;
        this.retrofitProviderA = retrofitProviderA;
        assert retrofitProviderB != null;
        this.retrofitProviderB = retrofitProviderB;
    }

    @Override
    public ProductRepository get() {
        // All four providers are queried again on every call. Members are injected only after
        // construction, so the constructor cannot rely on anything the members injector sets.
        return MembersInjectors.injectMembers(
                repositoryMembersInjector,
                new ProductRepository(
                        storeProvider.get(),
                        sessionProvider.get(),
                        retrofitProviderA.get(),
                        retrofitProviderB.get()));
    }

    public static Factory<ProductRepository> create(
            MembersInjector<ProductRepository> repositoryMembersInjector,
            Provider<StoreConfig> storeProvider,
            Provider<UserCache> sessionProvider,
            Provider<Retrofit> retrofitProviderA,
            Provider<Retrofit> retrofitProviderB) {
        return new ProductRepositoryFactory(
                repositoryMembersInjector,
                storeProvider,
                sessionProvider,
                retrofitProviderA,
                retrofitProviderB);
    }
}

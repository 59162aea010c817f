/*
 * Fills the three injected fields of a DealDetailActivity from Dagger providers. The constructor
 * or create stores one provider per field. Each injectMembers or injectActivity call then asks
 * every provider for a value and writes it straight into the activity, so providers are asked
 * again on each injection.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.ui.deal.mydeal.adapter.SkuEntityAdapter;

public final class DealDetailActivityMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<UserRepository> userStatusHelperProvider;

  private final javax.inject.Provider<OrderRepository> repositoryProvider;

  private final javax.inject.Provider<SkuEntityAdapter<SkuEntity>> skuAdapterProvider;

  /**
   * Dagger's untyped entry point; an instance that is not a DealDetailActivity fails the cast with
   * a ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((DealDetailActivity) instance);
  }

  public DealDetailActivityMembersInjector(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<SkuEntityAdapter<SkuEntity>> skuAdapterProvider) 
  {
    // These are Java asserts, so they only check anything when assertions are enabled at run time.
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert skuAdapterProvider != null;
    this.skuAdapterProvider = skuAdapterProvider;
  }

  public static dagger.MembersInjector<DealDetailActivity> create(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<SkuEntityAdapter<SkuEntity>> skuAdapterProvider) 
  {
    return new DealDetailActivityMembersInjector(
        userStatusHelperProvider, repositoryProvider, skuAdapterProvider);
  }

  public void injectActivity(DealDetailActivity activity) {
    // A null target is rejected with a clear message before any provider is asked for a value.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay visible to this package, and renaming
    // one in the activity means changing these lines too.
    activity.mUserStatusHelper = userStatusHelperProvider.get();
    activity.dealRepository = repositoryProvider.get();
    activity.skuAdapter = skuAdapterProvider.get();
  }
}

/*
 * Members injector in Dagger style that fills a ProductFragment's injectable fields from three
 * providers. create is the static entry point, and injectMembers casts its argument and hands it
 * to injectFields. injectFields takes one value from each provider per call and stores them in
 * userStatusHelper, repository and adapter.
 */
package com.velsania.vpanda.ui.product;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.ProductRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductFragment_MembersInjector
    implements MembersInjector {
  private final Provider<UserRepository> appRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductAdaper> adapterProvider;

  /**
   * Accepts Object, so passing anything other than a ProductFragment throws a ClassCastException
   * at the cast.
   */
  @Override
public void injectMembers(Object instance) {
    injectFields((ProductFragment) instance);
  }

  public ProductFragment_MembersInjector(
      Provider<UserRepository> appRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductAdaper> adapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectFields.
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<UserRepository> appRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductAdaper> adapterProvider) {
    return new ProductFragment_MembersInjector(
        appRepositoryProvider, productRepositoryProvider, adapterProvider);
  }

  public void injectFields(ProductFragment instance) {
    // Fails fast on a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStatusHelper = appRepositoryProvider.get();
    instance.repository = productRepositoryProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Members injector in Dagger style that fills a ClassifyFragment's injectable fields from three
 * providers. create builds it, and injectMembers casts its argument and delegates to injectFields.
 * injectFields calls get once on each provider per injection and assigns the results to
 * userStatusHelper, repository and adapter.
 */
package com.velsania.vpanda.ui.product;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.ProductRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector
    implements MembersInjector {
  private final Provider<UserRepository> appRepositoryProvider;

  private final Provider<ProductRepository> classifyRepositoryProvider;

  private final Provider<ProductAdaper> adapterProvider;

  /**
   * Takes Object, so an argument of any other type fails with a ClassCastException at the cast.
   */
  @Override
public void injectMembers(Object instance) {
    injectFields((ClassifyFragment) instance);
  }

  public ClassifyFragment_MembersInjector(
      Provider<UserRepository> appRepositoryProvider,
      Provider<ProductRepository> classifyRepositoryProvider,
      Provider<ProductAdaper> adapterProvider) {
    // Java asserts run only when the JVM enables them; otherwise a null provider surfaces later as
    // a NullPointerException in injectFields.
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert classifyRepositoryProvider != null;
    this.classifyRepositoryProvider = classifyRepositoryProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassifyFragment> create(
      Provider<UserRepository> appRepositoryProvider,
      Provider<ProductRepository> classifyRepositoryProvider,
      Provider<ProductAdaper> adapterProvider) {
    return new ClassifyFragment_MembersInjector(
        appRepositoryProvider, classifyRepositoryProvider, adapterProvider);
  }

  public void injectFields(ClassifyFragment instance) {
    // A null instance is rejected before any provider is called, so no provider work is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStatusHelper = appRepositoryProvider.get();
    instance.repository = classifyRepositoryProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

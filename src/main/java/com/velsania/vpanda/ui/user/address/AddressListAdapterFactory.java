/*
 * Supplies AddressListAdapter instances. get constructs one around the Context current at that
 * call, then runs the stored MembersInjector on it before returning it. Nothing is cached between
 * calls, so whether an adapter is shared depends on how the caller scopes this factory.
 */
package com.velsania.vpanda.ui.user.address;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressListAdapterFactory implements Factory<AddressListAdapter> {
  private final MembersInjector<AddressListAdapter> adapterProvider;

  private final Provider<Context> contextProvider;

  public AddressListAdapterFactory(MembersInjector<AddressListAdapter> adapterProvider, Provider<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressListAdapter get() {
    // Each call builds a new AddressListAdapter with the context contextProvider returns at that
    // moment, then passes it to MembersInjectors.injectMembers together with adapterProvider.
    return MembersInjectors.injectMembers(adapterProvider, new AddressListAdapter(contextProvider.get()));
  }

  /**
   * Static counterpart of the constructor: it returns a new factory over the same two arguments
   * and adds no caching or checks of its own.
   */
  public static Factory<AddressListAdapter> create(MembersInjector<AddressListAdapter> adapterProvider, Provider<Context> contextProvider) {
    return new AddressListAdapterFactory(adapterProvider, contextProvider);
  }
}

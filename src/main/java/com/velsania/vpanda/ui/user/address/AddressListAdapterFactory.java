package com.velsania.vpanda.ui.user.address;

import android.content.Context;

public final class AddressListAdapterFactory implements a.a.b_2<AddressListAdapter> {
  private final a.a_2<AddressListAdapter> adapterProvider;

  private final b.a.a_2<Context> contextProvider;

  public AddressListAdapterFactory(a.a_2<AddressListAdapter> adapterProvider, b.a.a_2<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressListAdapter b() {
    // Each call builds a new AddressListAdapter with the context contextProvider returns at that
    // moment, then passes it to a.a.c_2.a together with adapterProvider.
    return a.a.c_2.a(adapterProvider, new AddressListAdapter(contextProvider.b()));
  }

  public static a.a.b_2<AddressListAdapter> create(a.a_2<AddressListAdapter> adapterProvider, b.a.a_2<Context> contextProvider) {
    return new AddressListAdapterFactory(adapterProvider, contextProvider);
  }
}

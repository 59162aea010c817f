package com.velsania.vpanda.ui.user.address;

final class AddressListErrorAction2 implements d.c.b_2 {
  private final AddressListActivity activity;

  private AddressListErrorAction2(AddressListActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to activity.onLoadError; an argument that is not a Throwable throws
   * ClassCastException here.
   */
  @Override public void call(Object p1) {
    activity.onLoadError((Throwable) p1);
  }

  public static d.c.b_2 create(AddressListActivity activity) {
    return new AddressListErrorAction2(activity);
  }
}

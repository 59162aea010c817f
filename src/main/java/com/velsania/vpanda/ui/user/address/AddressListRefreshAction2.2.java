package com.velsania.vpanda.ui.user.address;

final class AddressListRefreshAction2 implements d.c.b_2 {
  private final AddressListLoadingListener listener;

  private AddressListRefreshAction2(AddressListLoadingListener listener) {
    this.listener = listener;
  }

  /**
   * The cast to Void accepts only null, so any non-null argument throws ClassCastException before
   * onRetry runs.
   */
  @Override public void call(Object p1) {
    listener.onRetry((Void) p1);
  }

  public static d.c.b_2 create(AddressListLoadingListener listener) {
    return new AddressListRefreshAction2(listener);
  }
}

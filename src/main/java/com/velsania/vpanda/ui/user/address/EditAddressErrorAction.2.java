package com.velsania.vpanda.ui.user.address;

final class EditAddressErrorAction implements d.c.b_2 {
  private final EditAddressActivity activity;

  private EditAddressErrorAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to onSaveError; an argument that is not a Throwable throws ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onSaveError((Throwable) p1);
  }

  public static d.c.b_2 create(EditAddressActivity activity) {
    return new EditAddressErrorAction(activity);
  }
}

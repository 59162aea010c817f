package com.velsania.vpanda.ui.user.address;

final class EditAddressSuccessAction implements d.c.b_2 {
  private final EditAddressActivity activity;

  private EditAddressSuccessAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to toggleDefault; only a null argument survives the cast to Void.
   */
  @Override public void call(Object p1) {
    activity.toggleDefault((Void) p1);
  }

  public static d.c.b_2 create(EditAddressActivity activity) {
    return new EditAddressSuccessAction(activity);
  }
}

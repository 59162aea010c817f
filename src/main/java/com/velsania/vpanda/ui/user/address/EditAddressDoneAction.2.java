package com.velsania.vpanda.ui.user.address;

final class EditAddressDoneAction implements d.c.b_2 {
  private final EditAddressActivity activity;

  private EditAddressDoneAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to onSaveClicked; only a null argument survives the cast to Void.
   */
  @Override public void call(Object p1) {
    activity.onSaveClicked((Void) p1);
  }

  public static d.c.b_2 create(EditAddressActivity activity) {
    return new EditAddressDoneAction(activity);
  }
}

package com.velsania.vpanda.ui.user.login;

import com.velsania.vpanda.widget.SendSmsTimerTextView;

import rx.functions.Action1;

/**
 * Passes an SMS request error, together with the timer view this callback was created for, to
 * SendSmsClickListener.onSmsError.
 */
final class RegisteSmsErrorCallback implements Action1 {
  private final SendSmsClickListener owner;

  private final SendSmsTimerTextView view;

  private RegisteSmsErrorCallback(SendSmsClickListener owner,
      SendSmsTimerTextView view) {
    this.owner = owner;
    this.view = view;
  }

  public static Action1 create(SendSmsClickListener owner,
      SendSmsTimerTextView view) {
    return new RegisteSmsErrorCallback(owner, view);
  }

  @Override
  public void call(Object error) {
    owner.onSmsError(view, (Throwable) error);
  }
}

package com.velsania.vpanda.ui.user.login;

import com.velsania.vpanda.widget.SendSmsTimerTextView;

import rx.functions.Action1;

/**
 * Passes an SMS request error, together with the timer view this callback was created for, to
 * RegisteSendSmsListener.onSmsError.
 */
final class RegisteSmsErrorCallback implements Action1 {
  private final RegisteSendSmsListener owner;

  private final SendSmsTimerTextView view;

  private RegisteSmsErrorCallback(RegisteSendSmsListener owner,
      SendSmsTimerTextView view) {
    this.owner = owner;
    this.view = view;
  }

  public static Action1 create(RegisteSendSmsListener owner,
      SendSmsTimerTextView view) {
    return new RegisteSmsErrorCallback(owner, view);
  }

  @Override
  public void call(Object error) {
    owner.onSmsError(view, (Throwable) error);
  }
}

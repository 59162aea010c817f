package com.velsania.vpanda.ui.user.address;

/**
 * Forwards save request errors to AddAddressActivity.onSaveError, casting each item to Throwable.
 */
final class AddAddressErrorAction implements d.c.b_2 {
    private final AddAddressActivity activity;

    private AddAddressErrorAction(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(AddAddressActivity activity) {
        return new AddAddressErrorAction(activity);
    }

    @Override
    public void call(Object obj) {
        activity.onSaveError((Throwable)obj);
    }
}

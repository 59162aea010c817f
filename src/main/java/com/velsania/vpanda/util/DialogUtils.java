/*
 * Builds a two-button AlertDialog from string resource ids and the caller's listeners.
 */
package com.velsania.vpanda.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * A message with an ok and a cancel button; the caller shows it.
     */
    public static AlertDialog createConfirmDialog(Context context, DialogInterface.OnClickListener okListener,
                                                  DialogInterface.OnClickListener cancelListener,
                                                  int messageRes, int okTextRes, int cancelTextRes) {
        // The message and both button labels are resource ids, not text. The ok listener goes on
        // the positive button and the cancel listener on the negative one; a null listener gives a
        // button that only dismisses.
        return new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(okTextRes, okListener)
                .setNegativeButton(cancelTextRes, cancelListener)
                .create();
    }
}

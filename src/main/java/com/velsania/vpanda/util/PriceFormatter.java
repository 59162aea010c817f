/*
 * Holds three helpers that share no state: a two-decimal price string, Base64 of a bitmap's JPEG
 * bytes, and plain text put on the system clipboard.
 */
package com.velsania.vpanda.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class PriceFormatter {

    /**
     * A price in yuan with two decimals, e.g. 9.9 gives "9.90".
     */
    public static String format(float price) {
        // Locale.US keeps a dot as the decimal separator even where the device locale uses a
        // comma.
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * The bitmap as JPEG, Base64-encoded.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality is 90 of 100. Base64.DEFAULT output contains a line break every 76
        // characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}

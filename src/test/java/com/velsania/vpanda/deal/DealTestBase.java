/*
 * Helpers shared by the order tests. next polls until the given activity has started another one
 * and returns that intent. screen and tab flatten a whole activity, or one order tab, into text.
 * confirm presses the positive button of the latest dialog. Order-tab fragments are told apart
 * only by their "deal_state" argument.
 */
package com.velsania.vpanda.deal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.velsania.vpanda.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the order tests. */
abstract class DealTestBase extends AppTestBase {

    /** Waits for the next activity the app starts. */
    static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        // nextStarted consumes what it returns, so the array keeps the intent from the call that
        // found it.
        waitUntil(() -> (got[0] = nextStarted(a)) != null);
        return got[0];
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the order tab that lists the given state. */
    static String tab(AppCompatActivity a, int state) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("deal_state") == state && f.getView() != null) return texts(f.getView());
        return "";
    }

    /**
     * Unlike CartTest's confirm, this does not wait afterwards; callers wait for the result they
     * expect.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

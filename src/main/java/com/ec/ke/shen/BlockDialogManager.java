package com.ec.ke.shen;

import android.app.Activity;
import android.app.AlertDialog;

import com.ec.union.ad.sdk.Ut;

/**
 * Shows a dialog the player cannot cancel, with the text of the meta-data ec_block_text and one
 * button that closes it, over the main activity.
 */
public class BlockDialogManager {
    private static final String BLOCK_TEXT_KEY = "ec_block_text";
    private static Activity activity;
    private static AlertDialog dialog;

    public static void onMainActivityCreate(Activity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The activity is copied first, so a later onMainActivityCreate cannot change the one the
     * posted task uses.
     */
    public static void showClDialog() {
        final Activity current = activity;
        if (current == null) {
            return;
        }
        // The dialog must be built and shown on the UI thread.
        current.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call shows a new dialog, and only the newest is tracked by isShowBlock. The
                // null listener still dismisses it on click.
                dialog = new AlertDialog.Builder(current)
                        .setMessage(Ut.getMetaDataFromApplication(current, BLOCK_TEXT_KEY, ""))
                        .setCancelable(false)
                        .setPositiveButton("\u786e\u5b9a", null)
                        .show();
            }
        });
    }

    /**
     * False before the first show and after the dialog is closed.
     */
    public static boolean isShowBlock() {
        return dialog != null && dialog.isShowing();
    }
}

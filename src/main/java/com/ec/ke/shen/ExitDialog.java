/*
 * Builds and shows a new AlertDialog on the given activity each time show is called. The positive
 * button goes to the quit listener; the negative button and a cancel both go to the cancel
 * listener. Either listener may be left null, and then its path just closes the dialog.
 */
package com.ec.ke.shen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The SDK's own exit box: a question, a quit button and a cancel button. Back press cancels.
 */
public class ExitDialog {
    private final Activity activity;
    /**
     * Listeners are read when a button is pressed, not when show is called, so one set after show
     * still takes effect.
     */
    private ExitDialogListener quitListener;
    private ExitDialogListener cancelListener;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnQuitListener(ExitDialogListener listener) {
        this.quitListener = listener;
    }

    public void setOnCancelListener(ExitDialogListener listener) {
        this.cancelListener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("\u786e\u5b9a\u9000\u51fa\u6e38\u620f\u5417\uff1f")
                .setPositiveButton("\u9000\u51fa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click(quitListener);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click(cancelListener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        click(cancelListener);
                    }
                })
                .show();
    }

    /**
     * The shared null check for all three paths.
     */
    private static void click(ExitDialogListener listener) {
        if (listener != null) {
            listener.onClick();
        }
    }
}

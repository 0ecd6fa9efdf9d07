package com.garlero.gama.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * The dialogs the screens share. Each method only builds the dialog; the caller shows it.
 */
public class UtilsDialog {

    /**
     * Returns the screen's loading dialog, building it on first use. It cannot be cancelled by the
     * user; the request callbacks dismiss it.
     */
    public static ProgressDialog showLoading(Activity activity, ProgressDialog pDialog) {
        if (pDialog == null) {
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
        }
        return pDialog;
    }

    /**
     * A message with one button that closes it.
     */
    public static AlertDialog showBasicDialog(Activity activity, String button, String message) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * A question with two buttons. The callers set the positive button's action after show()
     * through getButton(BUTTON_POSITIVE); the negative button closes the dialog.
     */
    public static AlertDialog showBasicDialogKonfirmation(Activity activity, String title, String message,
                                                          String positive, String negative) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, null)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}

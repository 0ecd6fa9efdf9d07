/*
 * Requests Android runtime permissions for the camera, phone state and external-storage reads on
 * behalf of one Activity. Each request method asks ActivityCompat whether a rationale should be
 * shown. If so, it shows an AlertDialog and requests the permission only when OK is tapped;
 * otherwise it requests at once. The grant or denial arrives later in the Activity's
 * onRequestPermissionsResult and is never returned by these methods.
 */
package com.garlero.gama.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public class PermissonRuntime {
    /**
     * All three request methods pass this code, so the result callback must inspect the
     * permissions array to know which permission was answered.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_CALENDAR = 1;

    /**
     * Used both as the dialog's context and as the Activity that receives the permission result.
     */
    Activity context;

    /**
     * The activity must still be alive when a request method runs or when OK is tapped, because
     * the dialog and the request both use it.
     */
    public PermissonRuntime(Activity context) {
        this.context = context;
    }

    /**
     * Returns at once. On the rationale path nothing is requested until the user taps OK, and
     * dismissing the dialog requests nothing.
     */
    public void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.CAMERA)) {
            // Permission has been denied previously.
            // Display an explanation to the user; once the user clicks on the OK button, the
            // CAMERA permission will be requested
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Camera access is required to display the "
                    + "camera preview.").setTitle("Important permission required");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Runs on the dialog's button click, after requestCameraPermission has already
                    // returned.
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CAMERA);
                }
            });
            builder.show();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("Permission is not available."
                            + " Requesting camera permission.").setTitle("Important permission required");

            // Request the permission directly.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Follows the same flow as requestCameraPermission for READ_PHONE_STATE and sends request code
     * 0 as well.
     */
    public void requestReadPhoneStatePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.READ_PHONE_STATE)) {
            // Permission has been denied previously.
            // Display an explanation to the user; once the user clicks on the OK button, the
            // READ_PHONE_STATE permission will be requested
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Camera access is required to display the "
                    + "camera preview.").setTitle("Important permission required");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Fires only from the OK button, so the phone-state request waits for the
                    // user.
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            PERMISSION_REQUEST_CAMERA);
                }
            });
            builder.show();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("Permission is not available."
                            + " Requesting camera permission.").setTitle("Important permission required");

            // Request the permission directly.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Follows the same flow for READ_EXTERNAL_STORAGE and again sends request code 0.
     */
    public void requestReadPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Permission has been denied previously.
            // Display an explanation to the user; once the user clicks on the OK button, the
            // READ_EXTERNAL_STORAGE permission will be requested
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Camera access is required to display the "
                    + "camera preview.").setTitle("Important permission required");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The storage request here also waits for the OK tap; its result comes back
                    // through the activity's callback.
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CAMERA);
                }
            });
            builder.show();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("Permission is not available."
                            + " Requesting camera permission.").setTitle("Important permission required");

            // Request the permission directly.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

}

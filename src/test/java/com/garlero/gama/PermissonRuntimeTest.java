/*
 * Drives each PermissonRuntime request through the shared check helper on two fresh Robolectric
 * activities. In the first, the shadow package manager reports no rationale. In the second, it
 * reports that a rationale is due. The requests sent are read back from each activity's shadow,
 * and the dialogs from ShadowDialog.
 */
package com.garlero.gama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garlero.gama.utils.PermissonRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each of PermissonRuntime's three requests asks the system directly the first time, and
 * after an earlier denial explains first and asks only from the dialog's OK button; all use
 * request code 0.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissonRuntimeTest {

    /**
     * Lets a method reference such as PermissonRuntime::requestCameraPermission stand for the
     * request under test, so one helper covers all three.
     */
    interface Request {
        void run(PermissonRuntime runtime);
    }

    private void check(String permission, Request request) {
        // First request: no explanation, the system is asked at once.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ShadowDialog keeps its latest dialog across activities, and check runs three times in
        // one test, so without this reset the previous check's rationale dialog would fail the
        // null assertion below.
        ShadowDialog.reset();
        request.run(new PermissonRuntime(activity));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(permission + " asked directly", asked);
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        assertEquals(0, asked.requestCode);
        assertNull("no dialog on a first request", ShadowDialog.getLatestDialog());

        // After a denial: the rationale dialog comes first, the request only from its OK button.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A new activity is used so the first phase's request is not read back here; the rationale
        // flag is set for this permission only.
        shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        ShadowDialog.reset();
        request.run(new PermissonRuntime(again));
        // A null here shows the request waits for the dialog instead of going out alongside it.
        assertNull("nothing asked before OK", shadowOf(again).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener is reached through a message posted to the main looper,
        // so the looper is idled before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        asked = shadowOf(again).getLastRequestedPermission();
        assertNotNull(permission + " asked from OK", asked);
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        assertEquals(0, asked.requestCode);
    }

    /**
     * All three permissions share one test method, so the resets inside check are what keep them
     * apart.
     */
    @Test
    public void eachRequestAsksDirectlyOrAfterTheRationale() {
        check(Manifest.permission.CAMERA, PermissonRuntime::requestCameraPermission);
        check(Manifest.permission.READ_PHONE_STATE, PermissonRuntime::requestReadPhoneStatePermission);
        check(Manifest.permission.READ_EXTERNAL_STORAGE, PermissonRuntime::requestReadPermission);
    }
}

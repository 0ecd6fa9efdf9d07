// Stand-in for the Simplify-Permissions library (me.anshulagarwal.simplifypermissions, not served
// by any repository): an AppCompatActivity whose requestAppPermissions asks through
// ActivityCompat.requestPermissions and reports through the request's PermissionCallback:
// all held or all granted -> onPermissionGranted; refused and the system would explain
// (shouldShowRequestPermissionRationale) -> the rationale dialog, whose button asks again, or
// onPermissionDenied; refused for good -> the settings dialog, whose button opens the app's
// settings, or onPermissionAccessRemoved.
package me.anshulagarwal.simplifypermissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class MarshmallowSupportActivity extends AppCompatActivity {

    private Permission permission;

    public void requestAppPermissions(Permission permission) {
        this.permission = permission;
        boolean held = true;
        for (String name : permission.permissions) {
            held &= ContextCompat.checkSelfPermission(this, name) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            permission.callback.onPermissionGranted(permission.requestCode);
        } else if (shouldExplain(permission.permissions)) {
            refused();
        } else {
            ActivityCompat.requestPermissions(this, permission.permissions, permission.requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permission == null || requestCode != permission.requestCode) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permission.callback.onPermissionGranted(requestCode);
        } else if (shouldExplain(permissions)) {
            refused();
        } else if (permission.settingMessage == null) {
            permission.callback.onPermissionAccessRemoved(requestCode);
        } else {
            new AlertDialog.Builder(this).setTitle(permission.settingTitle).setMessage(permission.settingMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                    .show();
        }
    }

    private boolean shouldExplain(String[] permissions) {
        for (String name : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, name)) {
                return true;
            }
        }
        return false;
    }

    private void refused() {
        if (permission.rationalMessage == null) {
            permission.callback.onPermissionDenied(permission.requestCode);
        } else {
            new AlertDialog.Builder(this).setTitle(permission.rationalTitle).setMessage(permission.rationalMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(
                            MarshmallowSupportActivity.this, permission.permissions, permission.requestCode))
                    .show();
        }
    }
}

// Stand-in for the Simplify-Permissions library (me.anshulagarwal.simplifypermissions.Permission,
// not served by any repository): one permission request (permissions, request code, callback) and
// whether the library's own rationale / settings dialogs are shown (enableDefault...Dialog) or the
// callback is told instead (onPermissionDenied / onPermissionAccessRemoved).
package me.anshulagarwal.simplifypermissions;

public class Permission {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);

        void onPermissionAccessRemoved(int requestCode);
    }

    final String[] permissions;
    final int requestCode;
    final PermissionCallback callback;
    final String rationalTitle;
    final String rationalMessage;
    final String settingTitle;
    final String settingMessage;

    private Permission(PermissionBuilder builder) {
        permissions = builder.permissions;
        requestCode = builder.requestCode;
        callback = builder.callback;
        rationalTitle = builder.rationalTitle;
        rationalMessage = builder.rationalMessage;
        settingTitle = builder.settingTitle;
        settingMessage = builder.settingMessage;
    }

    public static class PermissionBuilder {
        private final String[] permissions;
        private final int requestCode;
        private final PermissionCallback callback;
        private String rationalTitle;
        private String rationalMessage;
        private String settingTitle;
        private String settingMessage;

        public PermissionBuilder(String[] permissions, int requestCode, PermissionCallback callback) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        /** Shows the library's dialog (then asks again) instead of calling onPermissionDenied. */
        public PermissionBuilder enableDefaultRationalDialog(String title, String message) {
            rationalTitle = title;
            rationalMessage = message;
            return this;
        }

        /** Shows the library's dialog (opening the app's settings) instead of onPermissionAccessRemoved. */
        public PermissionBuilder enableDefaultSettingDialog(String title, String message) {
            settingTitle = title;
            settingMessage = message;
            return this;
        }

        public Permission build() {
            return new Permission(this);
        }
    }
}

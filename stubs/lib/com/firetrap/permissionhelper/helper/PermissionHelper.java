/*
 * Stand-in for the permission-helper library (not served here), written from its callers: asks an
 * activity's runtime permissions and reports the outcome. request calls the grant action at once
 * when every permission is already held, otherwise asks the system; the activity forwards the
 * answer to onRequestPermissionsResult, which calls the grant action when all were granted, or the
 * deny action with whether the system would show a rationale for the first refused one.
 */
package com.firetrap.permissionhelper.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.firetrap.permissionhelper.action.OnDenyAction;
import com.firetrap.permissionhelper.action.OnGrantAction;

public final class PermissionHelper {
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionBuilder build(String... permissions) {
        return new PermissionBuilder(activity, permissions);
    }

    public static final class PermissionBuilder {
        private final Activity activity;
        private final String[] permissions;
        private OnGrantAction onGrant;
        private OnDenyAction onDeny;
        private int requestCode;

        PermissionBuilder(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionBuilder onPermissionsGranted(OnGrantAction action) {
            onGrant = action;
            return this;
        }

        public PermissionBuilder onPermissionsDenied(OnDenyAction action) {
            onDeny = action;
            return this;
        }

        public PermissionBuilder request(int requestCode) {
            this.requestCode = requestCode;
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                if (onGrant != null) onGrant.call(requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) return;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (onDeny != null) {
                        onDeny.call(requestCode, ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]));
                    }
                    return;
                }
            }
            if (grantResults.length > 0 && onGrant != null) onGrant.call(requestCode);
        }
    }
}

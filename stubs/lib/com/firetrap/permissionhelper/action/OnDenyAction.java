/*
 * Stand-in for the permission-helper library's deny callback (not served here), from its callers.
 */
package com.firetrap.permissionhelper.action;

public interface OnDenyAction {
    void call(int requestCode, boolean shouldShowRequestPermissionRationale);
}

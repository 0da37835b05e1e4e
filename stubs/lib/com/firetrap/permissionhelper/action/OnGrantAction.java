/*
 * Stand-in for the permission-helper library's grant callback (not served here), from its callers.
 */
package com.firetrap.permissionhelper.action;

public interface OnGrantAction {
    void call(int requestCode);
}

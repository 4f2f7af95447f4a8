/*
 * Gets the permissionsDenied payload's permissions array as strings, for example camera.
 */
package com.garviro.livemap.sdk.listener;

public interface PermissionsDeniedListener {

    /**
     * Called with the permissions the page was denied.
     */
    void onPermissionsDenied(String[] permissions);

}

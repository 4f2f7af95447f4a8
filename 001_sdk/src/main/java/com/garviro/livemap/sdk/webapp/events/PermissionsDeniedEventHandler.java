/*
 * Reads the denied permission names from a permissionsDenied payload and passes them to the
 * listener as a String array.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.PermissionsDeniedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsDeniedEventHandler extends EventHandler<PermissionsDeniedListener> {
    public PermissionsDeniedEventHandler(@NonNull PermissionsDeniedListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "permissionsDenied";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        JSONArray jsonPermissions = json.getJSONArray("permissions");
        // The array is sized from the JSON length up front, so each index is filled once. For
        // three entries, the listener gets a length-3 array.
        String[] permissions = new String[jsonPermissions.length()];
        for (int i = 0; i < jsonPermissions.length(); i++) {
            // Entries are copied by position, so the payload's order is kept.
            permissions[i] = jsonPermissions.getString(i);
        }
        mCallback.onPermissionsDenied(permissions);
    }
}

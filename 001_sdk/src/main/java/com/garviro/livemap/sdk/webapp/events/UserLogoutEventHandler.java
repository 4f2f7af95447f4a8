/*
 * Handles the "userLogout" event by calling the callback's onUserLogout; the event's payload
 * carries nothing the listener receives.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.UserLogoutListener;

import org.json.JSONObject;

public class UserLogoutEventHandler extends EventHandler<UserLogoutListener> {

    public UserLogoutEventHandler(@NonNull UserLogoutListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "userLogout";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject response) {
        // The response is never read, so no JSONException is declared here.
        mCallback.onUserLogout();
    }

}

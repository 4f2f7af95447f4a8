/*
 * Handles the "userLogin" event by calling the callback's onUserLogin; the event's payload carries
 * nothing the listener receives.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.UserLoginListener;

import org.json.JSONObject;

public class UserLoginEventHandler extends EventHandler<UserLoginListener> {

    public UserLoginEventHandler(@NonNull UserLoginListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "userLogin";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject response) {
        // The response is never read, so no JSONException is declared here.
        mCallback.onUserLogin();
    }

}

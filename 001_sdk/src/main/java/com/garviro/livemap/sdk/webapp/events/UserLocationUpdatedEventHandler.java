/*
 * Turns a "userLocationUpdated" event's JSON payload into a UserLocation and hands it to the
 * callback given at construction, through onUserLocationUpdated.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.UserLocationUpdatedListener;
import com.garviro.livemap.sdk.model.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLocationUpdatedEventHandler extends EventHandler<UserLocationUpdatedListener> {

    public UserLocationUpdatedEventHandler(@NonNull UserLocationUpdatedListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "userLocationUpdated";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject response) throws JSONException {
        // A missing or non-object "userLocation" field throws JSONException before the listener is
        // called; UserLocation.fromJson builds the model from that nested object alone.
        mCallback.onUserLocationUpdated(UserLocation.fromJson(response.getJSONObject("userLocation")));
    }

}

/*
 * Forwards a deviceAttitudeUpdated message to its listener by parsing the nested "attitude" object
 * into an Attitude.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.DeviceAttitudeUpdatedListener;
import com.garviro.livemap.sdk.model.Attitude;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAttitudeUpdatedEventHandler extends EventHandler<DeviceAttitudeUpdatedListener> {

    public DeviceAttitudeUpdatedEventHandler(@NonNull DeviceAttitudeUpdatedListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "deviceAttitudeUpdated";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // Throws JSONException when "attitude" is missing or is not an object, and the listener is
        // then not called.
        mCallback.onDeviceAttitudeUpdated(Attitude.fromJson(json.getJSONObject("attitude")));
    }
}

/*
 * Handles pinpointOpen by parsing the nested "pinpoint" object with Pinpoint.fromJson and passing
 * the result to onPinpointOpen.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.PinpointOpenListener;
import com.garviro.livemap.sdk.model.Pinpoint;

import org.json.JSONException;
import org.json.JSONObject;

public class PinpointOpenEventHandler extends EventHandler<PinpointOpenListener> {

    public PinpointOpenEventHandler(@NonNull PinpointOpenListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "pinpointOpen";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // A missing or non-object "pinpoint" key throws JSONException before the listener runs.
        mCallback.onPinpointOpen(Pinpoint.fromJson(json.getJSONObject("pinpoint")));
    }
}

/*
 * Handles indoorLevelChanged events by parsing the nested level object and notifying the
 * level-change listener with it.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.IndoorLevelChangedListener;
import com.garviro.livemap.sdk.model.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class IndoorLevelChangedEventHandler extends EventHandler<IndoorLevelChangedListener> {

    public IndoorLevelChangedEventHandler(@NonNull IndoorLevelChangedListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "indoorLevelChanged";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // The level sits under the indoorLevel key, not at the top of the payload. If that key is
        // absent or is not an object, getJSONObject throws and the listener is never called.
        mCallback.onIndoorLevelChanged(Level.fromJson(json.getJSONObject("indoorLevel")));
    }
}

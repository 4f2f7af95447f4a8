/*
 * Handles mapClick by reading the clicked position from the top level of the payload itself, not
 * from a nested object, and passing it to onMapClick.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.MapClickListener;
import com.garviro.livemap.sdk.model.Coordinates;

import org.json.JSONException;
import org.json.JSONObject;

public class MapClickEventHandler extends EventHandler<MapClickListener> {

    public MapClickEventHandler(@NonNull MapClickListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "mapClick";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        mCallback.onMapClick(Coordinates.fromJson(json));
    }
}

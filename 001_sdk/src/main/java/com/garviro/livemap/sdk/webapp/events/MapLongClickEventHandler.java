/*
 * Handles mapLongClick by reading the pressed position from the top level of the payload itself,
 * not from a nested object, and passing it to onMapLongClick.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.MapLongClickListener;
import com.garviro.livemap.sdk.model.Coordinates;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLongClickEventHandler extends EventHandler<MapLongClickListener> {

    public MapLongClickEventHandler(@NonNull MapLongClickListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "mapLongClick";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        mCallback.onMapLongClick(Coordinates.fromJson(json));
    }
}

/*
 * Handles mapMoved by passing three values to onMapMoved: the zoom level, a BoundingBox parsed
 * from the nested "bounds" object, and Coordinates read from the payload's top level.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.MapMovedListener;
import com.garviro.livemap.sdk.model.BoundingBox;
import com.garviro.livemap.sdk.model.Coordinates;

import org.json.JSONException;
import org.json.JSONObject;

public class MapMovedEventHandler extends EventHandler<MapMovedListener> {

    public MapMovedEventHandler(@NonNull MapMovedListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "mapMoved";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // Java evaluates the arguments left to right, so a missing "zoom" throws before the bounds
        // are parsed and the listener is not called.
        mCallback.onMapMoved(
            json.getDouble("zoom"),
            BoundingBox.fromJson(json.getJSONObject("bounds")),
            Coordinates.fromJson(json)
        );
    }
}

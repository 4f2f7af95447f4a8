/*
 * Converts an indoorLevelsChanged payload into an array of Level objects and delivers the whole
 * set to the listener in a single call.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.IndoorLevelsChangedListener;
import com.garviro.livemap.sdk.model.Level;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndoorLevelsChangedEventHandler extends EventHandler<IndoorLevelsChangedListener> {
    public IndoorLevelsChangedEventHandler(@NonNull IndoorLevelsChangedListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "indoorLevelsChanged";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // A missing indoorLevels array throws JSONException here, before any listener call.
        JSONArray indoorLevelsJson = json.getJSONArray("indoorLevels");
        List<Level> levels = new ArrayList<>();
        // Order follows the JSON array, so payload entry 0 becomes array element 0. An empty array
        // still produces a call, with a zero-length Level array.
        for (int i = 0; i < indoorLevelsJson.length(); i++) {
            levels.add(Level.fromJson(indoorLevelsJson.getJSONObject(i)));
        }
        // If any element fails to parse, the exception leaves the loop and the listener receives
        // nothing, not a partial list.
        mCallback.onIndoorLevelsChanged(levels.toArray(new Level[]{}));
    }
}

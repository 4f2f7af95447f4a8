/*
 * Handles multipointOpen by parsing one position from the top level of the payload, then a
 * Pinpoint array and an Event array from the "pinpoints" and "events" arrays. It hands all three
 * to onMultipointOpen in one call.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.MultipointOpenListener;
import com.garviro.livemap.sdk.model.Coordinates;
import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipointOpenEventHandler extends EventHandler<MultipointOpenListener> {

    public MultipointOpenEventHandler(@NonNull MultipointOpenListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "multipointOpen";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // The position is read from the payload's own top-level fields, alongside the two arrays.
        final Coordinates position = Coordinates.fromJson(json);
        final JSONArray jsonPinpoints = json.getJSONArray("pinpoints");
        // The array is sized to the JSON length and every index is filled, so no slot is left
        // null. An empty JSON array gives a zero-length array, not null.
        final Pinpoint[] pinpoints = new Pinpoint[jsonPinpoints.length()];
        for (int i = 0; i < jsonPinpoints.length(); i++) {
            pinpoints[i] = Pinpoint.fromJson(jsonPinpoints.getJSONObject(i));
        }
        // Both "pinpoints" and "events" are required. A missing key throws after any pinpoints are
        // parsed, and the callback is skipped.
        final JSONArray jsonEvents = json.getJSONArray("events");
        final Event[] events = new Event[jsonEvents.length()];
        for (int i = 0; i < jsonEvents.length(); i++) {
            events[i] = Event.fromJson(jsonEvents.getJSONObject(i));
        }
        mCallback.onMultipointOpen(position, pinpoints, events);
    }
}

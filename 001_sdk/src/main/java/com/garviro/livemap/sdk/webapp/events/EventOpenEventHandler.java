/*
 * Handles eventOpen by parsing the nested "event" object with Event.fromJson and passing the
 * result to onEventOpen.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.EventOpenListener;
import com.garviro.livemap.sdk.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class EventOpenEventHandler extends EventHandler<EventOpenListener> {

    public EventOpenEventHandler(@NonNull EventOpenListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "eventOpen";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // A missing or non-object "event" key throws JSONException before the listener runs.
        mCallback.onEventOpen(Event.fromJson(json.getJSONObject("event")));
    }
}

/*
 * Handles eventClose by calling onEventClose. The payload is never read, so no JSON error can come
 * from it.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.EventCloseListener;

import org.json.JSONObject;

public class EventCloseEventHandler extends EventHandler<EventCloseListener> {

    public EventCloseEventHandler(@NonNull EventCloseListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "eventClose";
    }

    public void parseJsonResponseForCallback(JSONObject json) {
        mCallback.onEventClose();
    }
}

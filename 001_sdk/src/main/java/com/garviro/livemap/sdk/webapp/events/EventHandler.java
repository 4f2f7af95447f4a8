/*
 * Base wrapper pairing one listener with the page event name it subscribes to; subclasses decode
 * the event JSON and invoke the listener, which removal matches by identity.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventHandler<T> {
    final T mCallback;

    EventHandler(@NonNull T callback) {
        mCallback = callback;
    }

    @NonNull
    public abstract String getMethodName();

    public abstract void parseJsonResponseForCallback(JSONObject json) throws JSONException;

    @NonNull
    public T getCallback() {
        return mCallback;
    }
}

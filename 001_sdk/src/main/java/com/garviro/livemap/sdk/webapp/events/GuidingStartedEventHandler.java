/*
 * Handles guidingStarted by calling onGuidingStarted on the listener. The JSON payload is not
 * read, so its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.GuidingStartedListener;

import org.json.JSONObject;

public class GuidingStartedEventHandler extends EventHandler<GuidingStartedListener> {

    public GuidingStartedEventHandler(@NonNull GuidingStartedListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "guidingStarted";
    }

    public void parseJsonResponseForCallback(JSONObject json) {
        mCallback.onGuidingStarted();
    }
}

/*
 * Handles fullscreenEnter by calling onFullscreenEnter on the listener. The JSON payload is not
 * read, so its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.FullscreenEnterListener;

import org.json.JSONObject;

public class FullscreenEnterEventHandler extends EventHandler<FullscreenEnterListener> {

    public FullscreenEnterEventHandler(@NonNull FullscreenEnterListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "fullscreenEnter";
    }

    public void parseJsonResponseForCallback(JSONObject json) {
        mCallback.onFullscreenEnter();
    }
}

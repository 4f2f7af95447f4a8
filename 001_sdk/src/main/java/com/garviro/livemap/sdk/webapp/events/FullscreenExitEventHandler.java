/*
 * Handles fullscreenExit by calling onFullscreenExit on the listener. The JSON payload is not
 * read, so its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.FullscreenExitListener;

import org.json.JSONObject;

public class FullscreenExitEventHandler extends EventHandler<FullscreenExitListener> {

    public FullscreenExitEventHandler(@NonNull FullscreenExitListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "fullscreenExit";
    }

    public void parseJsonResponseForCallback(JSONObject json) {
        mCallback.onFullscreenExit();
    }
}

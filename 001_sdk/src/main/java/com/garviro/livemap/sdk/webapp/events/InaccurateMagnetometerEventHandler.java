/*
 * Relays an inaccurateMagnetometer event to its listener. The JSON payload is ignored, so any
 * body, even an empty object, produces one onInaccurateMagnetometer call.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.InaccurateMagnetometerListener;

import org.json.JSONObject;

public class InaccurateMagnetometerEventHandler extends EventHandler<InaccurateMagnetometerListener> {
    public InaccurateMagnetometerEventHandler(@NonNull InaccurateMagnetometerListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "inaccurateMagnetometer";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject json) {
        // No field of json is read here, so this method never throws while parsing.
        mCallback.onInaccurateMagnetometer();
    }
}

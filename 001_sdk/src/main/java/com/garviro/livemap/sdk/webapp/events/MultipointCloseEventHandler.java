/*
 * Handles multipointClose by calling onMultipointClose on the listener. The payload is never read,
 * so its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.MultipointCloseListener;

import org.json.JSONObject;

public class MultipointCloseEventHandler extends EventHandler<MultipointCloseListener> {

    public MultipointCloseEventHandler(@NonNull MultipointCloseListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "multipointClose";
    }

    public void parseJsonResponseForCallback(JSONObject json) {
        mCallback.onMultipointClose();
    }
}

/*
 * Handles pinpointClose by calling onPinpointClose on the listener. The payload is never read, so
 * its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.PinpointCloseListener;

import org.json.JSONObject;

public class PinpointCloseEventHandler extends EventHandler<PinpointCloseListener> {

  public PinpointCloseEventHandler(@NonNull PinpointCloseListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "pinpointClose";
  }

  public void parseJsonResponseForCallback(JSONObject json) {
    mCallback.onPinpointClose();
  }
}

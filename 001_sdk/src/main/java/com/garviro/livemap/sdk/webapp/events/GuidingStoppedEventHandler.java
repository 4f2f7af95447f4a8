/*
 * Handles guidingStopped by calling onGuidingStopped on the listener. The payload is never read,
 * so its content does not matter.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.GuidingStoppedListener;

import org.json.JSONObject;

public class GuidingStoppedEventHandler extends EventHandler<GuidingStoppedListener> {

  public GuidingStoppedEventHandler(@NonNull GuidingStoppedListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "guidingStopped";
  }

  public void parseJsonResponseForCallback(JSONObject json) {
    mCallback.onGuidingStopped();
  }
}

/*
 * Handles guidingUpdated by reading the numeric remainingDistance field and passing it to
 * onGuidingUpdate.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.GuidingUpdatedListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidingUpdatedEventHandler extends EventHandler<GuidingUpdatedListener> {

  public GuidingUpdatedEventHandler(@NonNull GuidingUpdatedListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "guidingUpdated";
  }

  public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
    // Read as a double and narrowed to float. A missing or non-numeric value throws JSONException.
    mCallback.onGuidingUpdate((float) json.getDouble("remainingDistance"));
  }
}

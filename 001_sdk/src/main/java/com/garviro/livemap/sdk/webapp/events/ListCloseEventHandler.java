/*
 * Handles listClose by calling onListClose on the listener. The payload is never read, even though
 * the method declares JSONException.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.ListCloseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCloseEventHandler extends EventHandler<ListCloseListener> {

  public ListCloseEventHandler(@NonNull ListCloseListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "listClose";
  }

  public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
    mCallback.onListClose();
  }
}

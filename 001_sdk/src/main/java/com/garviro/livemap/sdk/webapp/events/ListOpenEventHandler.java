/*
 * Handles listOpen by parsing the nested "list" object and passing it to onListOpen. List here is
 * the SDK model type, not java.util.List.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.ListOpenListener;
import com.garviro.livemap.sdk.model.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListOpenEventHandler extends EventHandler<ListOpenListener> {

  public ListOpenEventHandler(@NonNull ListOpenListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "listOpen";
  }

  public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
    // A missing or non-object "list" key throws JSONException before the listener is called.
    mCallback.onListOpen(List.fromJson(json.getJSONObject("list")));
  }
}

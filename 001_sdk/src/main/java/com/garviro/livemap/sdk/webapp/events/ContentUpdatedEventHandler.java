/*
 * Turns a contentUpdated payload into a typed list for the listener. "type" chooses between
 * pinpoints and events. Each element of "items" is parsed into that model, and the list is passed
 * along with the parsed query.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.ContentUpdatedListener;
import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;
import com.garviro.livemap.sdk.model.Query;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentUpdatedEventHandler extends EventHandler<ContentUpdatedListener> {


  public ContentUpdatedEventHandler(@NonNull ContentUpdatedListener callback) {
    super(callback);
  }

  @NonNull
  public String getMethodName() {
    return "contentUpdated";
  }

  public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
    // All three reads happen before the branch, so a missing "items" or "query" throws even when
    // the type is not recognised.
    final String itemType = json.getString("type");
    final JSONArray items = json.getJSONArray("items");
    final Query query = Query.fromJson(json.getJSONObject("query"));

    // An unknown type calls neither callback. An empty items array still calls the callback, with
    // an empty list.
    if ("pinpoints".equals(itemType)) {
      final List<Pinpoint> pinpoints = new ArrayList<>();
      for (int i = 0; i < items.length(); i++) {
        // One malformed element throws and aborts the whole update, so the listener never receives
        // a partial list.
        pinpoints.add(Pinpoint.fromJson(items.getJSONObject(i)));
      }
      mCallback.onPinpointsUpdated(query, pinpoints);
    } else if ("events".equals(itemType)) {
      final List<Event> events = new ArrayList<>();
      for (int i = 0; i < items.length(); i++) {
        events.add(Event.fromJson(items.getJSONObject(i)));
      }
      mCallback.onEventsUpdated(query, events);
    }
  }
}

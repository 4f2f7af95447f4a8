/*
 * Turns an actionButtonClick JSON payload into a listener call. It reads itemType and actionType,
 * parses "item" as a Pinpoint or an Event depending on itemType, and passes the parsed item with
 * the action name to the matching callback.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.ActionButtonClickListener;
import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionButtonClickedEventHandler extends EventHandler<ActionButtonClickListener> {

    public ActionButtonClickedEventHandler(@NonNull ActionButtonClickListener callback) {
        super(callback);
    }

    @NonNull
    public String getMethodName() {
        return "actionButtonClick";
    }

    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // getString throws JSONException if either key is missing, and this happens before any
        // callback runs.
        final String itemType = json.getString("itemType");
        final String actionName = json.getString("actionType");
        // Any itemType other than "pinpoint" or "event" is ignored, and the listener is not
        // called.
        if ("pinpoint".equals(itemType)) {
            mCallback.onPinpointActionClicked(Pinpoint.fromJson(json.getJSONObject("item")), actionName);
        } else if ("event".equals(itemType)) {
            mCallback.onEventActionClicked(Event.fromJson(json.getJSONObject("item")), actionName);
        }
    }
}

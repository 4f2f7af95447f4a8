/*
 * Turns an indoorFeatureClick JSON payload into an IndoorFeature and hands it to the registered
 * click listener.
 */
package com.garviro.livemap.sdk.webapp.events;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.IndoorFeatureClickListener;
import com.garviro.livemap.sdk.model.IndoorFeature;

import org.json.JSONException;
import org.json.JSONObject;

public class IndoorFeatureClickEventHandler extends EventHandler<IndoorFeatureClickListener> {
    public IndoorFeatureClickEventHandler(@NonNull IndoorFeatureClickListener callback) {
        super(callback);
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "indoorFeatureClick";
    }

    @Override
    public void parseJsonResponseForCallback(JSONObject json) throws JSONException {
        // The payload itself is the feature object. A missing wemapId throws JSONException before
        // the listener runs, while a missing externalId leaves that field null.
        mCallback.onIndoorFeatureClick(IndoorFeature.fromJson(json));
    }
}

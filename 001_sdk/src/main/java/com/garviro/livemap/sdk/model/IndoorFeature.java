package com.garviro.livemap.sdk.model;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity for an indoor feature.
 */
public class IndoorFeature {

    /**
     * <p>wemapId associated with this feature</p>
     */
    public int wemapId;

    /**
     * <p>externalId associated with this feature</p>
     */
    @Nullable
    public String externalId;

    /**
     * Creates a new IndoorFeature from a JSON representation.
     *
     * @param json the json representation of the indoor feature
     * @return the indoor feature
     * @throws JSONException when an error occurs on JSON parsing
     */
    public static IndoorFeature fromJson(JSONObject json) throws JSONException {
        IndoorFeature indoorFeature = new IndoorFeature();
        // getInt throws JSONException when wemapId is missing or not numeric, so a feature is
        // never built without an id.
        indoorFeature.wemapId = json.getInt("wemapId");
        // externalId is optional; an absent key leaves the field null.
        if (json.has("externalId")) {
            indoorFeature.externalId = json.getString("externalId");
        }
        return indoorFeature;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        output.put("wemapId", wemapId);
        // A null externalId is left out rather than written, matching how fromJson treats a
        // missing key.
        if (externalId != null) {
            output.put("externalId", externalId);
        }
        return output;
    }
}

/*
 * Holds optional settings for fitting the map to bounds and serializes them to JSON. "padding"
 * (built with Padding.toJson) and "animate" are written only when their fields are non-null, so
 * unset options produce no keys.
 */
package com.garviro.livemap.sdk.options;

import com.garviro.livemap.sdk.model.Padding;

import org.json.JSONException;
import org.json.JSONObject;

public class FitBoundsOptions {
    public Padding padding;
    public Boolean animate;

    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();

        if (padding != null) {
            output.put("padding", padding.toJson());
        }
        if (animate != null) {
            output.put("animate", animate);
        }

        return output;
    }
}

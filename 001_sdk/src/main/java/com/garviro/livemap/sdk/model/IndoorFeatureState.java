package com.garviro.livemap.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity for an indoor feature state.
 */
public class IndoorFeatureState {

    /**
     * <p>selected state for an indoor feature</p>
     */
    public boolean selected;

    /**
     * "selected" is always written, false included, since a primitive boolean has no unset state.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        output.put("selected", selected);
        return output;
    }
}

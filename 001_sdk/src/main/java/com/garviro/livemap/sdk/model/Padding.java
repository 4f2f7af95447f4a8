/*
 * Holds four edge insets that each start at zero and can be set directly, and writes all four into
 * a JSON object keyed top, bottom, left and right.
 */
package com.garviro.livemap.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Padding {

    public float bottom = 0;
    public float top = 0;
    public float left = 0;
    public float right = 0;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("top", this.top);
        json.put("bottom", this.bottom);
        json.put("left", this.left);
        json.put("right", this.right);

        return json;
    }

}

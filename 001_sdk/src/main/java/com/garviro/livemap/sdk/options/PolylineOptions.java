/*
 * Holds optional styling for a polyline and serializes it to JSON. Only the non-null fields become
 * keys.
 */
package com.garviro.livemap.sdk.options;

import org.json.JSONException;
import org.json.JSONObject;

public class PolylineOptions {
    /**
     * A packed int colour. toJson keeps only its low 24 bits.
     */
    public Integer color;
    public Float opacity;
    public Float width;
    public Boolean useNetwork;

    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();

        if (color != null) {
            // Masks off the alpha byte and formats six uppercase hex digits. For example,
            // 0x80FF8800 becomes "#FF8800", so transparency can only be set through opacity.
            output.put("color", String.format("#%06X", (0xFFFFFF & color)));
        }
        if (opacity != null) {
            output.put("opacity", opacity.floatValue());
        }
        if (width != null) {
            output.put("width", width.floatValue());
        }
        if (useNetwork != null) {
            output.put("useNetwork", useNetwork);
        }

        return output;
    }
}

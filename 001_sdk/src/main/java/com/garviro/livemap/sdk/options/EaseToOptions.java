package com.garviro.livemap.sdk.options;

import com.garviro.livemap.sdk.model.Coordinates;
import com.garviro.livemap.sdk.model.Padding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options for easeTo methods.
 */
public class EaseToOptions {

    /**
     * <p>New map setup or animation will have this center</p>
     */
    public Coordinates center;

    /**
     * <p>New map setup or animation will have this zoom level</p>
     */
    public Float zoom;

    /**
     * <p>New map setup or animation will have this bearing</p>
     */
    public Float bearing;

    /**
     * <p>New map setup or animation will have this pitch</p>
     */
    public Float pitch;

    /**
     * <p>New map setup or animation will have this padding</p>
     */
    public Padding padding;

    /**
     * <p>Animation duration</p>
     */
    public Float duration;

    /**
     * <p>animate the transition (true) or not (false)</p>
     */
    public Boolean animate;

    /**
     * Each field is written only when non-null, so an instance with nothing set yields an empty
     * object; boxed types let null mean "not given", distinct from 0 or false.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        // center and padding serialize through their own toJson, whose JSONException propagates
        // from here.
        if (center != null) output.put("center", center.toJson());
        if (zoom != null) output.put("zoom", zoom);
        if (bearing != null) output.put("bearing", bearing);
        if (pitch != null) output.put("pitch", pitch);
        if (padding != null) output.put("padding", padding.toJson());
        if (duration != null) output.put("duration", duration);
        if (animate != null) output.put("animate", animate);
        return output;
    }
}

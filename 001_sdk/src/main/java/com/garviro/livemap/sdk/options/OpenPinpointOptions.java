package com.garviro.livemap.sdk.options;

import com.garviro.livemap.sdk.model.Padding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options for openPinpoint method.
 */
public class OpenPinpointOptions {

    /**
     * <p>Moves map to the point</p>
     */
    public Boolean move;

    /**
     * <p>Animates transition</p>
     */
    public Boolean animate;

    /**
     * <p>Animation duration</p>
     */
    public Float duration;

    /**
     * <p>Animation speed</p>
     */
    public Float speed;

    /**
     * <p>New map setup or animation will have this padding</p>
     */
    public Padding padding;

    /**
     * Same scheme as EaseToOptions: an option left null is absent from the JSON instead of being
     * sent as 0 or false.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        if (move != null) output.put("move", move);
        if (animate != null) output.put("animate", animate);
        if (duration != null) output.put("duration", duration);
        if (speed != null) output.put("speed", speed);
        if (padding != null) output.put("padding", padding.toJson());
        return output;
    }
}

package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds an orientation quaternion plus an optional time and accuracy. The quaternion must have at
 * least 4 elements, since toJson and toString index 0 to 3.
 */
public class Attitude {

    private float[] quaternion;
    private Long time;
    private Float accuracy;

    /**
     * Constructs an Attitude object
     *
     * @param quaternion an array of 4 floats
     */
    public Attitude(float[] quaternion) {
        this.quaternion = quaternion;
    }

    /**
     * Get the quaternion of this Attitude
     */
    public float[] getQuaternion() {
        return quaternion;
    }

    /**
     * Set the quaternion of this Attitude
     *
     * @param quaternion An array of 4 floats
     */
    public void setQuaternion(float[] quaternion) {
        this.quaternion = quaternion;
    }

    /**
     * Get the timestamp
     */
    public Long getTime() {
        return time;
    }

    /**
     * Set the timestamp
     *
     * @param time The timestamp
     */
    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Get the accuracy of this Attitude
     */
    public Float getAccuracy() {
        return accuracy;
    }

    /**
     * Set the accuracy of this Attitude
     *
     * @param accuracy accuracy
     */
    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Converts the quaternion of this Attitude into a JSONArray.
     *
     * @return A JSONArray representation
     * @throws JSONException When encoding didn't work
     */
    public JSONArray toJson() throws JSONException {
        JSONArray json = new JSONArray();
        // Writes exactly four values, so a shorter quaternion throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            json.put(i, this.quaternion[i]);
        }
        return json;
    }

    /**
     * Converts a JSONArray to an Attitude
     *
     * @param jsonArray JSONArray of the quaternion values
     * @return A new Attitude object
     * @throws JSONException When decoding didn't work
     */
    public static Attitude fromJson(JSONArray jsonArray) throws JSONException {
        float[] quaternion = new float[4];
        // Copies as many values as the array holds. Fewer than 4 leave the rest at 0, and more
        // than 4 throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < jsonArray.length(); i++) {
            quaternion[i] = (float) jsonArray.getDouble(i);
        }
        return new Attitude(quaternion);
    }

    /**
     * Deserialise the Attitude from json.
     *
     * @param json a json object
     * @return A new attitude from [json]
     * @throws JSONException If json did not contain necessary information
     */
    public static Attitude fromJson(JSONObject json) throws JSONException {
        // "q" is required. Accuracy and time stay null when their keys are absent.
        JSONArray quaternionJson = json.getJSONArray("q");
        float[] quaternion = new float[4];
        for (int i = 0; i < quaternionJson.length(); i++) {
            quaternion[i] = (float) quaternionJson.getDouble(i);
        }
        Attitude attitude = new Attitude(quaternion);
        if (json.has("accuracy")) {
            attitude.setAccuracy((float) json.getDouble("accuracy"));
        }
        if (json.has("time")) {
            attitude.setTime(json.getLong("time"));
        }
        return attitude;
    }

    @NonNull
    @Override
    public String toString() {
        return "Attitude{[" + this.quaternion[0] + ", " + this.quaternion[1] + ", " + this.quaternion[2] + ", " + this.quaternion[3] + "]}";
    }

}

/*
 * Extends Coordinates with an optional accuracy value and converts the result to and from a JSON
 * object. toJson writes "latitude" and "longitude" every time, and writes "altitude" and
 * "accuracy" only when they are set. fromJson lets Coordinates.fromJson read the position and then
 * adds accuracy itself when that key exists.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLocation extends Coordinates {
    /**
     * Boxed so that null can mean "no accuracy known". toJson and toString leave it out in that
     * case. Only the four-argument constructor and setAccuracy set it.
     */
    private Float accuracy;

    public UserLocation(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public UserLocation(double latitude, double longitude, Double altitude) {
        super(latitude, longitude, altitude);
    }

    public UserLocation(double latitude, double longitude, Double altitude, float accuracy) {
        super(latitude, longitude, altitude);
        this.accuracy = accuracy;
    }

    /**
     * fromJson uses this copying constructor, so accuracy stays null until fromJson sets it
     * separately.
     */
    public UserLocation(Coordinates coordinates) {
        super(coordinates);
    }

    @Nullable
    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject output = new JSONObject();
        output.put("latitude", lat);
        output.put("longitude", lng);
        if (alt != null) {
            output.put("altitude", alt);
        }
        // The key is left out rather than written as null, so a reader can use has("accuracy") to
        // tell the two cases apart, as fromJson does.
        if (accuracy != null) {
            output.put("accuracy", accuracy);
        }
        return output;
    }

    public static UserLocation fromJson(JSONObject jsonObject) throws JSONException {
        UserLocation res = new UserLocation(Coordinates.fromJson(jsonObject));
        if (jsonObject.has("accuracy")) {
            // Read as a double and narrowed to float, so any precision beyond float is lost.
            res.setAccuracy((float) jsonObject.getDouble("accuracy"));
        }
        return res;
    }

    @NonNull
    @Override
    public String toString() {
        return "UserLocation{" +
                "lat=" + lat +
                ", lng=" + lng +
                (alt != null ? ", alt=" + alt : "") +
                (accuracy != null ? ", acc=" + accuracy : "") +
                '}';
    }
}

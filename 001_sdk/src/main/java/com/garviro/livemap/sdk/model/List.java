/*
 * Holds a named collection of pinpoints, built from a JSON object with required id, name and
 * pinpoints keys. Each array element goes through Pinpoint.fromJson in order.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class List {

    /**
     * The fields are public and not final, so callers may replace them after construction.
     */
    public int id;
    public String name;
    public Pinpoint[] pinpoints;

    public List(int id, String name, Pinpoint[] pinpoints) {
        this.id = id;
        this.name = name;
        this.pinpoints = pinpoints;
    }

    public static List fromJson(JSONObject listJson) throws JSONException {
        JSONArray pinpointsJson = listJson.getJSONArray("pinpoints");
        Pinpoint[] pinpoints = new Pinpoint[pinpointsJson.length()];
        for (int i = 0; i < pinpointsJson.length(); i++) {
            pinpoints[i] = Pinpoint.fromJson(pinpointsJson.getJSONObject(i));
        }
        return new List(listJson.getInt("id"), listJson.getString("name"), pinpoints);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the number of pinpoints, so a list of three shows pinpoints=3 instead of
        // each entry.
        return "List{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pinpoints=" + pinpoints.length +
                '}';
    }

}

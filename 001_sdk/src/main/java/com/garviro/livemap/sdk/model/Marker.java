/*
 * Describes a map marker by its coordinates, an image string, and an optional id and label. It
 * converts to and from JSON in which the coordinates are nested under their own key and the image
 * is stored as img.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class Marker {

    @NonNull private final Coordinates coordinates;
    @NonNull private final String image;
    @Nullable private final String id;
    @Nullable private final String label;

    public Marker(@NonNull Coordinates coordinates, @NonNull String image) {
        this(coordinates, image, null);
    }

    public Marker(@NonNull Coordinates coordinates, @NonNull String image, @Nullable String label) {
        this(null, coordinates, image, label);
    }

    /**
     * This is the only constructor that sets id. The shorter ones pass null, and toJson then
     * leaves the id key out.
     */
    public Marker(@Nullable String id, @NonNull Coordinates coordinates, @NonNull String image, @Nullable String label) {
        this.id = id;
        this.coordinates = coordinates;
        this.image = image;
        this.label = label;
    }

    public static Marker fromJson(JSONObject markerJson) throws JSONException {
        // The id, coordinates and img keys are required and throw when missing, while a missing
        // label stays null.
        return new Marker(markerJson.getString("id"), Coordinates.fromJson(markerJson.getJSONObject("coordinates")), markerJson.getString("img"), markerJson.has("label") ? markerJson.getString("label") : null);
    }

    /**
     * A JSONException from any put is printed and the partly built object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
            }
            json.put("coordinates", this.coordinates.toJson());
            json.put("img", this.image);
            if (this.label != null) {
                json.put("label", this.label);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return "Marker{" +
                "id='" + id + '\'' +
                ", coordinates=" + coordinates +
                ", image='" + image + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

}

/*
 * Holds a latitude and longitude plus an optional altitude, and converts them to and from a JSON
 * object keyed latitude, longitude and altitude.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class Coordinates {

    protected double lat;
    protected double lng;
    /**
     * Null means no altitude is known, and then toJson leaves the key out and toString drops it.
     */
    protected Double alt;

    public Coordinates(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Coordinates(double lat, double lng, Double alt) {
        this.lat = lat;
        this.lng = lng;
        this.alt = alt;
    }

    /**
     * Copies the three values from another instance, so later setter calls on either one do not
     * affect the other.
     */
    public Coordinates(Coordinates latLngAlt) {
        this.lat = latLngAlt.lat;
        this.lng = latLngAlt.lng;
        this.alt = latLngAlt.alt;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public Double getAlt() {
        return alt;
    }

    public void setAlt(Double alt) {
        this.alt = alt;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("latitude", this.lat);
        json.put("longitude", this.lng);
        if (this.alt != null) {
            json.put("altitude", this.alt);
        }
        return json;
    }

    public static Coordinates fromJson(JSONObject json) throws JSONException {
        // Latitude and longitude are required and throw if missing. An altitude key that is absent
        // or JSON null becomes null, which matches what toJson writes when no altitude is set.
        return new Coordinates(json.getDouble("latitude"), json.getDouble("longitude"), (json.has("altitude") && !json.isNull("altitude")) ? json.getDouble("altitude") : null);
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLngAlt{" +
                "lat=" + lat +
                ", lng=" + lng +
                (alt != null ? ", alt=" + alt : "") +
                '}';
    }

}

/*
 * Represents a rectangular map area by its north-east and south-west corners. It can be built from
 * two Coordinates or from min and max x and y values, and it converts to and from a JSON object
 * that holds nested northEast and southWest objects with latitude and longitude keys.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class BoundingBox {

    private Coordinates northEast;
    private Coordinates southWest;

    public BoundingBox(Coordinates northEast, Coordinates southWest) {
        this.northEast = northEast;
        this.southWest = southWest;
    }

    /**
     * x is taken as longitude and y as latitude, so new BoundingBox(2.0, 48.0, 3.0, 49.0) gives a
     * north-east corner at lat 49, lng 3 and a south-west corner at lat 48, lng 2.
     */
    public BoundingBox(double xMin, double yMin, double xMax, double yMax) {
        this.northEast = new Coordinates(yMax, xMax);
        this.southWest = new Coordinates(yMin, xMin);
    }

    public Coordinates getNorthEast() {
        return northEast;
    }

    public Coordinates getSouthWest() {
        return southWest;
    }

    public static BoundingBox fromJson(JSONObject boundingBoxJson) throws JSONException {
        JSONObject northEast = boundingBoxJson.getJSONObject("northEast");
        JSONObject southWest = boundingBoxJson.getJSONObject("southWest");
        // Both corners and their latitude and longitude are required and throw when missing. Any
        // altitude on a corner is not read.
        return new BoundingBox(new Coordinates(northEast.getDouble("latitude"), northEast.getDouble("longitude")), new Coordinates(southWest.getDouble("latitude"), southWest.getDouble("longitude")));
    }

    public static JSONObject toJson(BoundingBox boundingBox) throws JSONException {
        JSONObject boundingBoxJson = new JSONObject();
        JSONObject northEastJson = new JSONObject();
        JSONObject southWestJson = new JSONObject();
        northEastJson.put("latitude", boundingBox.northEast.getLat());
        northEastJson.put("longitude", boundingBox.northEast.getLng());
        southWestJson.put("latitude", boundingBox.southWest.getLat());
        southWestJson.put("longitude", boundingBox.southWest.getLng());
        boundingBoxJson.put("northEast", northEastJson);
        boundingBoxJson.put("southWest", southWestJson);
        return boundingBoxJson;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the corners in xMin, yMin, xMax, yMax order, so the example box above prints as
        // BoundingBox{2.0, 48.0, 3.0, 49.0}.
        return "BoundingBox{" + this.southWest.getLng() + ", " + this.southWest.getLat() + ", " + this.northEast.getLng() + ", " + this.northEast.getLat() + '}';
    }

}

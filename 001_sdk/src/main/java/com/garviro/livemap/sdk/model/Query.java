/*
 * Describes a map query as optional free text, a tag list, a bounding box and optional altitude
 * limits. Instances come only from fromJson, since the constructor is private and there are no
 * setters.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Query {

    private final String query;
    private final String[] tags;
    private final BoundingBox bounds;
    private final Integer minAltitude;
    private final Integer maxAltitude;

    private Query(String query, String[] tags, BoundingBox bounds, Integer minAltitude, Integer maxAltitude) {
        this.query = query;
        this.tags = tags;
        this.bounds = bounds;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
    }

    public String getQuery() {
        return query;
    }

    public String[] getTags() {
        return tags;
    }

    public BoundingBox getBounds() {
        return bounds;
    }

    public Integer getMinAltitude() {
        return minAltitude;
    }

    public Integer getMaxAltitude() {
        return maxAltitude;
    }

    public static Query fromJson(JSONObject queryJson) throws JSONException {
        // The tags and bounds keys are required and throw when missing, and an empty tags array
        // gives a zero-length array.
        JSONArray tagsArray = queryJson.getJSONArray("tags");
        String[] tags = new String[tagsArray.length()];
        for (int i = 0; i < tagsArray.length(); i++) {
            tags[i] = tagsArray.getString(i);
        }
        // The query, minaltitude and maxaltitude keys are optional and stay null when absent. The
        // altitude keys are all lower case, unlike the camel-case field names.
        return new Query(queryJson.has("query") ? queryJson.getString("query") : null, tags, BoundingBox.fromJson(queryJson.getJSONObject("bounds")), queryJson.has("minaltitude") ? queryJson.getInt("minaltitude") : null, queryJson.has("maxaltitude") ? queryJson.getInt("maxaltitude") : null);
    }

    @NonNull
    @Override
    public String toString() {
        // Absent optional values print as null, so a missing query appears as query='null'.
        return "Query{" +
                "query='" + query + '\'' +
                ", tags=" + Arrays.toString(tags) +
                ", bounds=" + bounds +
                ", minAltitude=" + minAltitude +
                ", maxAltitude=" + maxAltitude +
                '}';
    }

}

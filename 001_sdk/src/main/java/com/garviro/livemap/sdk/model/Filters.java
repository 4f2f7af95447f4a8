/*
 * Turns the optional text query and tag list into the JSON argument that Livemap.setFilters writes
 * into its script.
 */
package com.garviro.livemap.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filters for setFilters: the text query and the tags, the two filters a Query reports back.
 */
public class Filters {

    public String query;
    public String[] tags;

    /**
     * A null filter is left out, so an instance with nothing set yields an empty object.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject output = new JSONObject();
        if (query != null) {
            output.put("query", query);
        }
        if (tags != null) {
            // Tags go into a JSON array in their given order, so food and open give
            // ["food","open"].
            output.put("tags", new JSONArray(tags));
        }
        return output;
    }
}

/*
 * Pairs an indoor level's numeric id with its name, both read from the page's JSON for the indoor
 * level listeners.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An indoor level of the map.
 */
public class Level {

    /**
     * Both fields are public and mutable, and nothing checks them after construction.
     */
    public int id;
    public String name;

    public Level(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Level fromJson(JSONObject levelJson) throws JSONException {
        // id and name are required and throw if missing.
        return new Level(levelJson.getInt("id"), levelJson.getString("name"));
    }

    @NonNull
    @Override
    public String toString() {
        // The JSON {"id":1,"name":"First"} prints as Level{id=1, name='First'}, which is the form
        // the tests compare.
        return "Level{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

}

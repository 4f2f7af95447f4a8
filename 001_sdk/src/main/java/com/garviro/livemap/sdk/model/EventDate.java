/*
 * Holds one start and end pair as text and converts it to and from the JSON object the page uses,
 * under the keys start and end.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One period of an Event, with its start and end as the page gives them.
 */
public class EventDate {

    /**
     * Both values are kept exactly as the page sends them; nothing here parses them or checks
     * their format.
     */
    @NonNull private final String start;
    @NonNull private final String end;

    public EventDate(@NonNull String start, @NonNull String end) {
        this.start = start;
        this.end = end;
    }

    @NonNull
    public String getStart() {
        return start;
    }

    @NonNull
    public String getEnd() {
        return end;
    }

    public static EventDate fromJson(JSONObject json) throws JSONException {
        // start and end are required and throw if missing.
        return new EventDate(json.getString("start"), json.getString("end"));
    }

    /**
     * Writes the same two keys that fromJson reads, so a round trip gives back the same start and
     * end.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("start", this.start);
        json.put("end", this.end);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // The tests compare this text, in the form EventDate{start='a', end='b'}.
        return "EventDate{" +
                "start='" + start + '\'' +
                ", end='" + end + '\'' +
                '}';
    }

}

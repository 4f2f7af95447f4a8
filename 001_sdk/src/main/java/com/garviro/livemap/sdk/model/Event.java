/*
 * Holds a scheduled event in final fields, tied to a Pinpoint and an array of EventDate entries,
 * with an optional description, external data and created and updated strings. The public
 * constructors chain down to a private one that fills in defaults, and only fromJson can set
 * created and updated. fromJson and toJson use the same keys, with the pinpoint nested as its own
 * object and the dates as an array, so a serialized event can be parsed back.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    private final int id;
    @NonNull private final String name;
    @Nullable private final String description;
    @NonNull private final Pinpoint pinpoint;
    /**
     * Never null: a missing value is replaced by an empty JSONObject, so callers can read it
     * without a null check.
     */
    @NonNull private final JSONObject externalData;
    /**
     * The array is stored and returned as given, so changing its elements changes this event.
     */
    @NonNull private final EventDate[] dates;
    @Nullable private final String created;
    @Nullable private final String updated;

    public Event(int id, @NonNull String name, @NonNull Pinpoint pinpoint, @NonNull EventDate[] dates) {
        this(id, name, pinpoint, dates, null);
    }

    public Event(int id, @NonNull String name, @NonNull Pinpoint pinpoint, @NonNull EventDate[] dates, @Nullable String description) {
        this(id, name, pinpoint, dates, description, null);
    }

    public Event(int id, @NonNull String name, @NonNull Pinpoint pinpoint, @NonNull EventDate[] dates, @Nullable String description, @Nullable JSONObject externalData) {
        this(id, name, pinpoint, dates, description, externalData, null, null);
    }

    /**
     * Only fromJson reaches this constructor with created and updated. The public constructors
     * pass null for both, and also for description and externalData when those are omitted.
     */
    private Event(int id, @NonNull String name, @NonNull Pinpoint pinpoint, @NonNull EventDate[] dates, @Nullable String description, @Nullable JSONObject externalData, @Nullable String created, @Nullable String updated) {
        this.id = id;
        this.name = name;
        this.pinpoint = pinpoint;
        this.dates = dates;
        this.description = description;
        this.externalData = externalData == null ? new JSONObject() : externalData;
        this.created = created;
        this.updated = updated;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Pinpoint getPinpoint() {
        return pinpoint;
    }

    @NonNull
    public EventDate[] getDates() {
        return dates;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @NonNull
    public JSONObject getExternalData() {
        return externalData;
    }

    @Nullable
    public String getCreated() {
        return created;
    }

    @Nullable
    public String getUpdated() {
        return updated;
    }

    public static Event fromJson(JSONObject json) throws JSONException {
        JSONArray datesJson = json.getJSONArray("dates");
        // Each entry is parsed by EventDate.fromJson in order, and an empty dates array gives a
        // zero-length array rather than an error.
        EventDate[] dates = new EventDate[datesJson.length()];
        for (int i = 0; i < datesJson.length(); i++) {
            dates[i] = EventDate.fromJson(datesJson.getJSONObject(i));
        }
        // dates, id, name and pinpoint are required and throw if missing. An absent or null
        // external_data becomes an empty object, and absent description, created and updated stay null.
        return new Event(json.getInt("id"), json.getString("name"), Pinpoint.fromJson(json.getJSONObject("pinpoint")), dates,
                json.has("description") ? json.getString("description") : null,
                (json.has("external_data") && !json.isNull("external_data")) ? json.getJSONObject("external_data") : new JSONObject(),
                json.has("created") ? json.getString("created") : null,
                json.has("updated") ? json.getString("updated") : null);
    }

    /**
     * Builds the same shape that fromJson reads. A JSONException from any put is printed and the
     * object built up to that point is returned, so callers never receive the exception.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.getId());
            json.put("name", this.getName());
            json.put("pinpoint", this.pinpoint.toJson());
            JSONArray datesJson = new JSONArray();
            for (EventDate date : this.dates) {
                datesJson.put(date.toJson());
            }
            json.put("dates", datesJson);
            if (this.description != null) {
                json.put("description", this.getDescription());
            }
            // Empty external data is left out, and fromJson turns the missing key back into an
            // empty object, so the round trip keeps the same value.
            if (this.externalData.length() > 0) {
                json.put("external_data", this.externalData);
            }
            if (this.created != null) {
                json.put("created", this.created);
            }
            if (this.updated != null) {
                json.put("updated", this.updated);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Optional parts appear only when set or non-empty, so an event with no description prints
        // no description entry.
        return "Event{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pinpoint=" + pinpoint +
                ", dates=" + Arrays.toString(dates) +
                (externalData.length() > 0 ? ", externalData=" + externalData : "") +
                (description != null ? ", description='" + description + '\'' : "") +
                (created != null ? ", created='" + created + '\'' : "") +
                (updated != null ? ", updated='" + updated + '\'' : "") +
                '}';
    }

}

/*
 * Holds a point of interest in final fields: an id, name and coordinates plus optional attributes
 * such as address, media, tags, external data and a geo shape. The public constructors cover only
 * the basic fields and chain to a private one that fills in defaults, so type, category, media,
 * shape and address can be set only through fromJson. Coordinates are kept flat in the JSON, with
 * latitude, longitude and altitude on the same object as the other keys. As a result, fromJson and
 * toJson exchange a single-level object, apart from tags, external data and the shape.
 */
package com.garviro.livemap.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pinpoint {

    private final int id;
    @NonNull private final String name;
    @NonNull private final Coordinates coordinates;
    @Nullable private final String address;
    @Nullable private final String description;
    @Nullable private final String imageUrl;
    @Nullable private final String linkUrl;
    /**
     * Never null: a null argument becomes an empty array, which toJson and toString treat as no
     * tags.
     */
    @NonNull private final String[] tags;
    /**
     * Never null: a missing value becomes an empty JSONObject, which toJson leaves out when it has
     * no keys.
     */
    @NonNull private final JSONObject externalData;
    @Nullable private final Integer type;
    @Nullable private final Integer category;
    @Nullable private final String mediaUrl;
    @Nullable private final String mediaType;
    @Nullable private final JSONObject geoEntityShape;

    public Pinpoint(int id, @NonNull String name, @NonNull Coordinates coordinates) {
        this(id, name, coordinates, null, null, null, null);
    }

    public Pinpoint(int id, @NonNull String name, @NonNull Coordinates coordinates, @Nullable String description, @Nullable String imageUrl, @Nullable String linkUrl, @Nullable String[] tags) {
        this(id, name, coordinates, description, imageUrl, linkUrl, tags, null);
    }

    public Pinpoint(int id, @NonNull String name, @NonNull Coordinates coordinates, @Nullable String description, @Nullable String imageUrl, @Nullable String linkUrl, @Nullable String[] tags, @Nullable JSONObject externalData) {
        this(id, name, coordinates, description, imageUrl, linkUrl, tags, externalData, null, null, null, null, null, null);
    }

    /**
     * Address is the last of the fourteen arguments, after geoEntityShape. Type and category are
     * boxed so that their absence stays null.
     */
    private Pinpoint(int id, @NonNull String name, @NonNull Coordinates coordinates, @Nullable String description, @Nullable String imageUrl, @Nullable String linkUrl, @Nullable String[] tags, @Nullable JSONObject externalData, @Nullable Integer type, @Nullable Integer category, @Nullable String mediaUrl, @Nullable String mediaType, @Nullable JSONObject geoEntityShape, @Nullable String address) {
        this.id = id;
        this.name = name;
        this.coordinates = coordinates;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.tags = tags == null ? new String[0] : tags;
        this.externalData = externalData == null ? new JSONObject() : externalData;
        this.type = type;
        this.category = category;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.geoEntityShape = geoEntityShape;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Returns the stored Coordinates instance itself, so its setters change this pinpoint's
     * position.
     */
    @NonNull
    public Coordinates getLatLngAlt() {
        return coordinates;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    @NonNull
    public String[] getTags() {
        return tags;
    }

    @NonNull
    public JSONObject getExternalData() {
        return externalData;
    }

    @Nullable
    public Integer getType() {
        return type;
    }

    @Nullable
    public Integer getCategory() {
        return category;
    }

    @Nullable
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Nullable
    public String getMediaType() {
        return mediaType;
    }

    @Nullable
    public JSONObject getGeoEntityShape() {
        return geoEntityShape;
    }

    public static Pinpoint fromJson(JSONObject json) throws JSONException {
        // Stays null when the tags key is absent or JSON null, and the constructor then turns it
        // into an empty array.
        String[] tags = null;
        if (json.has("tags") && !json.isNull("tags")) {
            JSONArray tagsJson = json.getJSONArray("tags");
            tags = new String[tagsJson.length()];
            for (int tagIndex = 0; tagIndex < tagsJson.length(); tagIndex++) {
                tags[tagIndex] = tagsJson.getString(tagIndex);
            }
        }
        // Coordinates.fromJson reads latitude, longitude and the optional altitude from this same
        // object rather than from a nested one. id, name, latitude and longitude are required and
        // throw when missing, while the remaining keys are optional and become null when absent.
        // external_data and geo_entity_shape also become null when their value is JSON null.
        return new Pinpoint(json.getInt("id"), json.getString("name"), Coordinates.fromJson(json), json.has("description") ? json.getString("description") : null, json.has("image_url") ? json.getString("image_url") : null, json.has("link_url") ? json.getString("link_url") : null, tags, (json.has("external_data") && !json.isNull("external_data")) ? json.getJSONObject("external_data") : null, json.has("type") ? json.getInt("type") : null, json.has("category") ? json.getInt("category") : null, json.has("media_url") ? json.getString("media_url") : null, json.has("media_type") ? json.getString("media_type") : null, (json.has("geo_entity_shape") && !json.isNull("geo_entity_shape")) ? json.getJSONObject("geo_entity_shape") : null, json.has("address") ? json.getString("address") : null);
    }

    @NonNull
    @Override
    public String toString() {
        // Only non-empty or non-null optional parts are printed, so a pinpoint built with the
        // three-argument constructor shows just id, name and latLngAlt.
        return "Pinpoint{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", latLngAlt=" + coordinates +
                (address != null ? ", address='" + address + '\'' : "") +
                (description != null ? ", description='" + description + '\'' : "") +
                (imageUrl != null ? ", imageUrl='" + imageUrl + '\'' : "") +
                (linkUrl != null ? ", linkUrl='" + linkUrl + '\'' : "") +
                (tags.length > 0 ? ", tags=" + Arrays.toString(tags) : "") +
                (externalData.length() > 0 ? ", externalData=" + externalData : "") +
                (type != null ? ", type=" + type : "") +
                (category != null ? ", category=" + category : "") +
                (mediaUrl != null ? ", mediaUrl='" + mediaUrl + '\'' : "") +
                (mediaType != null ? ", mediaType='" + mediaType + '\'' : "") +
                (geoEntityShape != null ? ", geoEntityShape=" + geoEntityShape : "") +
                '}';
    }

    /**
     * Writes the flat shape that fromJson reads. Passing a null object value to JSONObject.put
     * removes that key, so an absent description, altitude, type or other optional field is simply
     * missing from the output. A JSONException is printed and the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.getId());
            json.put("name", this.getName());
            json.put("latitude", this.getLatLngAlt().getLat());
            json.put("longitude", this.getLatLngAlt().getLng());
            json.put("altitude", this.getLatLngAlt().getAlt());
            json.put("description", this.getDescription());
            json.put("image_url", this.getImageUrl());
            json.put("link_url", this.getLinkUrl());
            // An empty tag array is left out, and fromJson then rebuilds it as empty, so tags
            // round-trip unchanged.
            if (this.tags.length > 0) {
                JSONArray tagsArray = new JSONArray();
                for (String tag : this.tags) {
                    tagsArray.put(tag);
                }
                json.put("tags", tagsArray);
            }
            if (this.externalData.length() > 0) {
                json.put("external_data", this.getExternalData());
            }
            json.put("type", this.getType());
            json.put("category", this.getCategory());
            json.put("media_url", this.getMediaUrl());
            json.put("media_type", this.getMediaType());
            json.put("geo_entity_shape", this.getGeoEntityShape());
            json.put("address", this.getAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}

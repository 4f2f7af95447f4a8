/*
 * Gets the zoom and bounds from mapMoved, and a center read from the payload's top-level latitude
 * and longitude.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.BoundingBox;
import com.garviro.livemap.sdk.model.Coordinates;

public interface MapMovedListener {

    /**
     * Called when the map has moved, with its new zoom, bounds and center.
     */
    void onMapMoved(double zoom, BoundingBox bounds, Coordinates center);

}

/*
 * Gets the clicked position; an altitude in the payload is kept.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Coordinates;

public interface MapClickListener {

    /**
     * Called with the coordinates of a click on the map.
     */
    void onMapClick(Coordinates coordinates);

}

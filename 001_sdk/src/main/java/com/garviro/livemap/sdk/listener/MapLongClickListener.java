/*
 * Gets the long-clicked position; a null altitude leaves the Coordinates without an altitude.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Coordinates;

public interface MapLongClickListener {

    /**
     * Called with the coordinates of a long click on the map.
     */
    void onMapLongClick(Coordinates coordinates);

}

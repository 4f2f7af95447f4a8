/*
 * Gets every Level in the indoorLevelsChanged payload; an empty JSON array gives an empty array.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Level;

public interface IndoorLevelsChangedListener {

    /**
     * Called when the indoor levels available change.
     */
    void onIndoorLevelsChanged(Level[] levels);

}

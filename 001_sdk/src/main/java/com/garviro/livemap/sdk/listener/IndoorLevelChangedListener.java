/*
 * Gets the Level read from the indoorLevelChanged payload's indoorLevel object.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Level;

public interface IndoorLevelChangedListener {

    /**
     * Called when the indoor level shown changes.
     */
    void onIndoorLevelChanged(Level level);

}

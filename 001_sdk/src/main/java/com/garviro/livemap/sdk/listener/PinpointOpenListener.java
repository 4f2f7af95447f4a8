/*
 * Gets the Pinpoint from pinpointOpen; a pinpoint that has no id reaches no listener.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Pinpoint;

public interface PinpointOpenListener {

    /**
     * Called when a pinpoint is opened on the map.
     */
    void onPinpointOpen(Pinpoint pinpoint);

}

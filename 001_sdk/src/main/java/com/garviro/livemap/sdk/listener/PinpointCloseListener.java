/*
 * Hears the page's pinpointClose event; nothing is read from its payload.
 */
package com.garviro.livemap.sdk.listener;

public interface PinpointCloseListener {

    /**
     * Called when the open pinpoint is closed.
     */
    void onPinpointClose();

}

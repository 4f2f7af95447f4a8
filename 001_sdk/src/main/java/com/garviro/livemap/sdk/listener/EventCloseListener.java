/*
 * Hears the page's eventClose event; its empty payload carries nothing.
 */
package com.garviro.livemap.sdk.listener;

public interface EventCloseListener {

    /**
     * Called when the open event is closed.
     */
    void onEventClose();

}

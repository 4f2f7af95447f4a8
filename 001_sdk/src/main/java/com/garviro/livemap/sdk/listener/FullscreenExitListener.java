/*
 * Hears the page's fullscreenExit event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface FullscreenExitListener {

    /**
     * Called when the map exits fullscreen.
     */
    void onFullscreenExit();

}

/*
 * Hears the page's fullscreenEnter event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface FullscreenEnterListener {

    /**
     * Called when the map enters fullscreen.
     */
    void onFullscreenEnter();

}

/*
 * Has a single method with no arguments, so a lambda can implement it.
 */
package com.garviro.livemap.sdk.webapp;

/**
 * Told when the page's livemap is ready for commands.
 */
public interface LivemapWebReadyCallback {

    void onLivemapWebReady();

}

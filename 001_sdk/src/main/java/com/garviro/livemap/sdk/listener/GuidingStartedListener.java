/*
 * Hears the page's guidingStarted event; nothing is read from its payload.
 */
package com.garviro.livemap.sdk.listener;

public interface GuidingStartedListener {

    /**
     * Called when guiding to a destination starts.
     */
    void onGuidingStarted();

}

/*
 * Hears the page's guidingStopped event; nothing is read from its payload.
 */
package com.garviro.livemap.sdk.listener;

public interface GuidingStoppedListener {

    /**
     * Called when guiding stops.
     */
    void onGuidingStopped();

}

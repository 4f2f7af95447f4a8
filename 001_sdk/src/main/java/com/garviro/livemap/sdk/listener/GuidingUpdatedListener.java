/*
 * Gets remainingDistance from the guidingUpdated payload as a float, for example 120.5.
 */
package com.garviro.livemap.sdk.listener;

public interface GuidingUpdatedListener {

    /**
     * Called with the distance left to the destination while guiding.
     */
    void onGuidingUpdate(float remainingDistance);

}

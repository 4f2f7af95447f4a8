/*
 * Added through Livemap.getUserLocation, it hears every userLocationUpdated event until
 * removeEventListener takes it off.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.UserLocation;

public interface UserLocationUpdatedListener {

    /**
     * Called with each new location of the user.
     */
    void onUserLocationUpdated(UserLocation userLocation);

}

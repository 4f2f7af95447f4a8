/*
 * Receives the attitude parsed from the page's deviceAttitudeUpdated event, once added through
 * Livemap.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Attitude;

public interface DeviceAttitudeUpdatedListener {

    /**
     * Called with the device's new attitude.
     */
    void onDeviceAttitudeUpdated(Attitude attitude);

}

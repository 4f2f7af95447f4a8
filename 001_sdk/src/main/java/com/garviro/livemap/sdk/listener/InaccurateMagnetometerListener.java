/*
 * Hears the page's inaccurateMagnetometer event, which carries no data.
 */
package com.garviro.livemap.sdk.listener;

public interface InaccurateMagnetometerListener {

    /**
     * Called when the device's magnetometer is inaccurate.
     */
    void onInaccurateMagnetometer();

}

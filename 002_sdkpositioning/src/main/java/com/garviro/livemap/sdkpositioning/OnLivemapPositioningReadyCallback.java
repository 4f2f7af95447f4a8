/*
 * Receives the loaded map together with its positioning controller.
 */
package com.garviro.livemap.sdkpositioning;

import com.garviro.livemap.sdk.Livemap;

public interface OnLivemapPositioningReadyCallback {
    void onLivemapReady(Livemap livemap, LivemapPositioningInterface livemapPositioningInterface);
}

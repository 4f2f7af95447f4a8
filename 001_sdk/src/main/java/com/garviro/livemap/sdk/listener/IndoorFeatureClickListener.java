/*
 * Gets the IndoorFeature built from the indoorFeatureClick payload's wemapId and externalId.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.IndoorFeature;

public interface IndoorFeatureClickListener {

    /**
     * Called when an indoor feature is clicked.
     */
    void onIndoorFeatureClick(IndoorFeature indoorFeature);

}

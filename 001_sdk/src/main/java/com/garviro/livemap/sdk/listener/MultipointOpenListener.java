/*
 * Gets the position from the multipointOpen payload's latitude and longitude, plus its pinpoints
 * and events arrays; when the page sends empty arrays these have length zero.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Coordinates;
import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;

public interface MultipointOpenListener {

    /**
     * Called when the pinpoints and events at one position are opened together.
     */
    void onMultipointOpen(Coordinates position, Pinpoint[] pinpoints, Event[] events);

}

/*
 * Receives the Event parsed from the eventOpen payload's event object.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Event;

public interface EventOpenListener {

    /**
     * Called when an event is opened on the map.
     */
    void onEventOpen(Event event);

}

package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;
import com.garviro.livemap.sdk.model.Query;

import java.util.List;

/**
 * Pinpoint and event updates arrive through separate callbacks, each passed the Query that
 * produced its list.
 */
public interface ContentUpdatedListener {

    /**
     * Called when pinpoints displayed on the map have been updated.
     *
     * @param query            The query used
     * @param updatedPinpoints The pinpoints returned by the query
     */
    void onPinpointsUpdated(Query query, List<Pinpoint> updatedPinpoints);

    /**
     * Called when events displayed on the map have been updated.
     *
     * @param query         The query used
     * @param updatedEvents The events returned by the query
     */
    void onEventsUpdated(Query query, List<Event> updatedEvents);

}

/*
 * Hears the page's listClose event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface ListCloseListener {

    /**
     * Called when the open list is closed.
     */
    void onListClose();

}

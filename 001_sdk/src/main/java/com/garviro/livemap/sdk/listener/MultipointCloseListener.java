/*
 * Hears the page's multipointClose event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface MultipointCloseListener {

    /**
     * Called when the open multipoint is closed.
     */
    void onMultipointClose();

}

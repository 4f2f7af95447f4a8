/*
 * Gets the List built from the listOpen payload's list object.
 */
package com.garviro.livemap.sdk.listener;

import com.garviro.livemap.sdk.model.List;

public interface ListOpenListener {

    /**
     * Called when a list is opened.
     */
    void onListOpen(List list);

}

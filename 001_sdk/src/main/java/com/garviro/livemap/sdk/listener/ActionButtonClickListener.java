package com.garviro.livemap.sdk.listener;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;

/**
 * The name argument is a plain String, so compare it with an ActionName's toString value, not with
 * name().
 */
public interface ActionButtonClickListener {

    /**
     * ENUM mapping the different predefined Action Button names
     */
    enum ActionName {

        LIKE("like"),
        BOOKMARK("bookmark"),
        ADD_TO_LIST("addtolist"),
        DIRECTIONS("directions"),
        SHARE("share");

        private final String str;

        ActionName(String str) {
            this.str = str;
        }

        @NonNull
        @Override
        public String toString() {
            // Returns the lower-case value, so ADD_TO_LIST prints "addtolist" while name() still
            // gives "ADD_TO_LIST".
            return this.str;
        }

    }

    /**
     * Called when the Pinpoint Action button was clicked
     *
     * @param pinpoint The Pinpoint
     * @param name     The name of the Action button
     */
    void onPinpointActionClicked(Pinpoint pinpoint, String name);

    /**
     * Called when the Event action button was clicked
     *
     * @param event The Event.
     * @param name  The name of the Action button
     */
    void onEventActionClicked(Event event, String name);

}

/*
 * Hears the page's userLogout event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface UserLogoutListener {

    /**
     * Called when the user signs out.
     */
    void onUserLogout();

}

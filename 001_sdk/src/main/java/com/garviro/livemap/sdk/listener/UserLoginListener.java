/*
 * Hears the page's userLogin event, which passes no data along.
 */
package com.garviro.livemap.sdk.listener;

public interface UserLoginListener {

    /**
     * Called when the user signs in.
     */
    void onUserLogin();

}

/*
 * Sets up the WebView the map page loads in. It turns on script, DOM storage and geolocation, and
 * answers each geolocation prompt in code rather than leaving it unanswered.
 */
package com.garviro.commons.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView the map page runs in: JavaScript for the bridge, DOM storage, and the page's
 * geolocation, granted to the page's origin.
 */
public class CustomWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows whichever origin asks, but without retaining the grant, so the same
                // origin prompts again next time and is allowed again.
                callback.invoke(origin, true, false);
            }
        });
    }
}

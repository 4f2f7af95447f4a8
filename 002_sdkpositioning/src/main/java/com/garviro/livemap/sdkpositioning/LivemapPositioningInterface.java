/*
 * Drives the map page inside a web view. start() hides the positioning view once a user location
 * arrives. Independently, after a 500 ms delay, it shows the view again and clicks the page's Scan
 * element through injected JavaScript.
 */
package com.garviro.livemap.sdkpositioning;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.garviro.commons.webview.CustomWebView;
import com.garviro.livemap.sdk.Livemap;

@SuppressWarnings("unused")
public class LivemapPositioningInterface {
    private final Livemap mLivemap;
    private final CustomWebView mWebView;
    private final LivemapPositioningView mLivemapView;
    private final Handler mHandler;

    LivemapPositioningInterface(Livemap livemap, CustomWebView webview, LivemapPositioningView livemapView) {
        mLivemap = livemap;
        mWebView = webview;
        mLivemapView = livemapView;
        // Handler() binds to the looper of the constructing thread, which is the view's handler
        // thread, so all posted work runs there.
        mHandler = new Handler();
    }

    public void start() {
        // Hide the view once a user location is available
        mLivemap.getUserLocation(userLocation -> mLivemapView.setVisibility(View.INVISIBLE));

        // Show the view again and click the "Scan" element of the page
        mHandler.postDelayed(() -> {
            mLivemapView.setVisibility(View.VISIBLE);
            // The XPath selects the first div whose text is exactly Scan; with no match,
            // singleNodeValue is null and the error stays in the page script.
            execJavascript("document.evaluate(\"//div[text()='Scan']\", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue.click()");
        }, 500);
    }

    public void stop() {
        throw new RuntimeException("Not implemented by the SDK");
    }

    private void execJavascript(String cmd) {
        mHandler.post(() -> {
            // evaluateJavascript exists only from API 19 (KitKat); older versions run the script
            // by loading a javascript: URL instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(cmd, null);
            } else {
                mWebView.loadUrl("javascript:" + cmd);
            }
        });
    }

}

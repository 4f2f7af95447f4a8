/*
 * Drives the positioning view through page load, bridge readiness and a start call, using a
 * Robolectric WebView and main looper. The ready callback reaches the main thread even when the
 * page calls from another thread. Start registers a location listener and, after a delay, shows
 * the view and clicks the page's Scan control, and the first location hides the view again.
 * getLivemapAsync is refused for this view.
 */
package com.garviro.livemap.sdkpositioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.garviro.livemap.sdk.Livemap;
import com.garviro.livemap.sdk.webapp.LivemapJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LivemapPositioningViewTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh view; the WebView is taken
     * as the view's first child.
     */
    private final LivemapPositioningView view = new LivemapPositioningView(RuntimeEnvironment.getApplication());
    private final WebView webView = (WebView) view.getChildAt(0);
    private final ShadowWebView page = shadowOf(webView);

    private String lastScript() {
        // Scripts are evaluated through the main looper, so it is drained before the last script
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return page.getLastEvaluatedJavascript();
    }

    @Test
    public void startScansAndHidesTheViewOnceALocationArrives() throws Exception {
        AtomicReference<Livemap> map = new AtomicReference<>();
        AtomicReference<LivemapPositioningInterface> positioning = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        view.getLivemapPositioningAsync((livemap, positioningInterface) -> {
            map.set(livemap);
            positioning.set(positioningInterface);
            looper.set(Looper.myLooper());
        });
        assertEquals(View.INVISIBLE, view.getVisibility());

        page.getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertEquals("livemap.waitForReady().then(function() {nativeInterface.livemapLoaded();})", lastScript());
        LivemapJsInterface bridge = (LivemapJsInterface) page.getJavascriptInterface(LivemapJsInterface.INTERFACE_NAME);
        // The page calls back on the WebView's bridge thread.
        Thread bridgeThread = new Thread(bridge::livemapLoaded);
        bridgeThread.start();
        bridgeThread.join();
        // Still null because the callback is posted to the main looper, which has not run yet.
        assertNull(positioning.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bridge, map.get());
        assertSame(Looper.getMainLooper(), looper.get());

        positioning.get().start();
        // Captures the numeric callback id and uses the backreference to require a listener named
        // after that same id; DOTALL lets the match span line breaks in the script.
        Matcher registered = Pattern.compile("callback\\((\\d+), .*addEventListener\\('userLocationUpdated', fn_callback_\\1\\)",
                Pattern.DOTALL).matcher(lastScript());
        assertTrue(registered.find());
        assertEquals(View.INVISIBLE, view.getVisibility());

        // Nothing changes at once; only after 500 ms does the view appear and the Scan click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("document.evaluate(\"//div[text()='Scan']\", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null)"
                + ".singleNodeValue.click()", lastScript());

        // Answering the registered callback id with a location is what hides the view.
        bridge.callback(Integer.parseInt(registered.group(1)), "{\"userLocation\":{\"latitude\":48.5,\"longitude\":2.25,\"accuracy\":3}}");
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void getLivemapAsyncThrows() {
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> view.getLivemapAsync(livemap -> { }));
        assertEquals("Do not use getLivemapAsync() for Positioning SDK. Please use getLivemapPositioningAsync() instead.", thrown.getMessage());
    }
}

/*
 * Checks the URL a LivemapView loads from XML attributes and from LivemapOptions built in code,
 * read back through the WebView shadow. Also checks the order of the ready hand-over. The
 * hand-over test drives onPageFinished and the bridge's livemapLoaded by hand, idling the main
 * looper before each check so that pending work has run.
 */
package com.garviro.livemap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;

import com.garviro.livemap.sdk.model.BoundingBox;
import com.garviro.livemap.sdk.options.LivemapOptions;
import com.garviro.livemap.sdk.webapp.LivemapJsInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LivemapViewTest {

    /**
     * Parses the last URL given to loadUrl, so the tests can read its parts instead of comparing
     * raw strings.
     */
    private static Uri loadedUri(LivemapView view) {
        return Uri.parse(shadowOf(view.mWebView).getLastLoadedUrl());
    }

    @Test
    public void attributesBecomeQueryParameters() throws Exception {
        // Sets every attribute, including all four maxbounds edges, so that each query parameter
        // is present.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.webapp_endpoint, "https://map.test/page")
                .addAttribute(R.attr.emmid, "1234")
                .addAttribute(R.attr.token, "abc")
                .addAttribute(R.attr.maxboundsWest, "2.0")
                .addAttribute(R.attr.maxboundsSouth, "48.5")
                .addAttribute(R.attr.maxboundsEast, "3.0")
                .addAttribute(R.attr.maxboundsNorth, "49.5")
                .addAttribute(R.attr.introcardActive, "false")
                .build();
        Uri uri = loadedUri(new LivemapView(RuntimeEnvironment.getApplication(), attrs));

        assertEquals("map.test", uri.getHost());
        assertEquals("/page", uri.getPath());
        assertEquals("1234", uri.getQueryParameter("emmid"));
        assertEquals("abc", uri.getQueryParameter("token"));
        assertEquals("false", uri.getQueryParameter("introcardActive"));
        // maxbounds is a JSON string; parsing it back checks each corner: north 49.5 and east 3.0
        // on northEast, south 48.5 and west 2.0 on southWest.
        BoundingBox box = BoundingBox.fromJson(new JSONObject(uri.getQueryParameter("maxbounds")));
        assertEquals(49.5, box.getNorthEast().getLat(), 0);
        assertEquals(3.0, box.getNorthEast().getLng(), 0);
        assertEquals(48.5, box.getSouthWest().getLat(), 0);
        assertEquals(2.0, box.getSouthWest().getLng(), 0);
    }

    @Test
    public void missingMaxboundsEdgeAndUnsetOptionsAreLeftOut() {
        // Only three maxbounds edges are given; with north missing, no box goes into the URL.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxboundsWest, "2.0")
                .addAttribute(R.attr.maxboundsSouth, "48.5")
                .addAttribute(R.attr.maxboundsEast, "3.0")
                .build();
        Uri uri = loadedUri(new LivemapView(RuntimeEnvironment.getApplication(), attrs));

        // With no other option set, the loaded URL is exactly the default endpoint, with no query
        // added.
        assertEquals(new LivemapOptions().webappEndpoint, uri.toString());
    }

    @Test
    public void optionsFromCodeBecomeQueryParameters() {
        LivemapOptions options = new LivemapOptions();
        // The endpoint already has a query, and lang=fr must survive the added parameters.
        options.webappEndpoint = "https://map.test/?lang=fr";
        // The space and the ampersand show that the value is encoded and decoded back intact.
        options.token = "a b&c";
        options.introcardActive = true;
        Uri uri = loadedUri(new LivemapView(RuntimeEnvironment.getApplication(), options));

        assertEquals("fr", uri.getQueryParameter("lang"));
        assertEquals("a b&c", uri.getQueryParameter("token"));
        assertEquals("true", uri.getQueryParameter("introcardActive"));
        // Options that are never set stay null and add no parameter.
        assertNull(uri.getQueryParameter("emmid"));
        assertNull(uri.getQueryParameter("maxbounds"));
    }

    @Test
    public void livemapIsHandedOverOnlyAfterPageLoadAndReady() {
        LivemapView view = new LivemapView(RuntimeEnvironment.getApplication());
        AtomicReference<Livemap> received = new AtomicReference<>();
        view.getLivemapAsync(received::set);
        // Idling lets any posted work run, so the null check below means something.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing runs in the page before it has loaded.
        assertNull(shadowOf(view.mWebView).getLastEvaluatedJavascript());

        // Plays the page finishing its load; only after this is the ready script evaluated.
        shadowOf(view.mWebView).getWebViewClient().onPageFinished(view.mWebView, "https://maps.example");
        shadowOf(Looper.getMainLooper()).idle();
        // The waitForReady script calls nativeInterface.livemapLoaded once the page's map is
        // ready.
        assertEquals("livemap.waitForReady().then(function() {nativeInterface.livemapLoaded();})",
                shadowOf(view.mWebView).getLastEvaluatedJavascript());
        // A finished load is not enough on its own; the callback also waits for livemapLoaded.
        assertNull(received.get());

        // The registered script interface is the Livemap itself, as the assertSame below shows.
        LivemapJsInterface bridge = (LivemapJsInterface) shadowOf(view.mWebView).getJavascriptInterface(LivemapJsInterface.INTERFACE_NAME);
        // Makes the call the page would make once its map is ready.
        bridge.livemapLoaded();
        assertSame(bridge, received.get());

        // Once the page has loaded, a later call waits only for the map.
        AtomicReference<Livemap> later = new AtomicReference<>();
        // A second request after the load registers right away, because mPageFinished stays true.
        view.getLivemapAsync(later::set);
        shadowOf(Looper.getMainLooper()).idle();
        bridge.livemapLoaded();
        assertSame(bridge, later.get());
    }
}

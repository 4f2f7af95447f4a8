/*
 * Builds a LivemapView and walks it through a load: it registers for the Livemap, fires
 * onPageFinished, idles the looper, then calls livemapLoaded on the bridge. As a result, livemap
 * is set when construction returns. Tests then read the scripts sent and pass payloads back
 * through the same bridge.
 */
package com.garviro.livemap.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garviro.livemap.sdk.webapp.LivemapJsInterface;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the map page in tests: finishes its load, calls the bridge and reads the scripts it was
 * sent.
 */
final class Page {
    final LivemapView view = new LivemapView(RuntimeEnvironment.getApplication());
    final Livemap livemap;

    Page() {
        AtomicReference<Livemap> ready = new AtomicReference<>();
        view.getLivemapAsync(ready::set);
        // The callback is registered first, so this call is the one that triggers the ready
        // script.
        shadowOf(view.mWebView).getWebViewClient().onPageFinished(view.mWebView, view.mWebView.getUrl());
        idle();
        // Without this call ready stays empty, and livemap would be null.
        bridge().livemapLoaded();
        livemap = ready.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    LivemapJsInterface bridge() {
        return (LivemapJsInterface) shadowOf(view.mWebView).getJavascriptInterface(LivemapJsInterface.INTERFACE_NAME);
    }

    String lastScript() {
        // Idles first, so scripts posted to the main looper have been evaluated.
        idle();
        return shadowOf(view.mWebView).getLastEvaluatedJavascript();
    }

    /**
     * The id the last script registered for the event, as the page would call back with it.
     */
    int listenerId(String event) {
        String script = lastScript();
        // Matches the end of a registration script, where callback with an id and
        // JSON.stringify(e) is followed by addEventListener for the named event. The backreference
        // makes the fn_callback_ suffix agree with that same id.
        Matcher m = Pattern.compile("callback\\((\\d+), JSON\\.stringify\\(e\\)\\);\\s*};\\s*livemap\\.addEventListener\\('"
                + event + "', fn_callback_\\1\\);").matcher(script);
        // Fails with the script text as the message when no registration matches.
        assertTrue(script, m.find());
        return Integer.parseInt(m.group(1));
    }

    void send(int id, String json) {
        bridge().callback(id, json);
    }
}

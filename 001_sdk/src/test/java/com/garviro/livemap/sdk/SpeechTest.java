/*
 * Drives the page's speech bridge against Robolectric's shadow engine. Text sent before the engine
 * reports ready is dropped. Text sent after that is queued in order with the requested language.
 * Cancel stops playback, and detaching the view shuts the engine down so later text is ignored.
 */
package com.garviro.livemap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import com.garviro.livemap.sdk.webapp.TTSJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Test
    public void pageSpeaksOnceTheEngineIsReadyAndTheViewReleasesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LivemapView view = new LivemapView(activity);
        activity.setContentView(view);
        TTSJsInterface speech = (TTSJsInterface) shadowOf(view.mWebView).getJavascriptInterface(TTSJsInterface.INTERFACE_NAME);
        // Takes the most recent TextToSpeech created in the test, which is the one the view built.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        speech.speak("too early", "en");
        assertNull(tts.getLastSpokenText());

        // Reports successful startup by hand; only the two later phrases end up recorded, so the
        // early one was not replayed.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        speech.speak("Tournez à gauche", "fr");
        speech.speak("puis à droite", "fr");
        assertEquals("puis à droite", tts.getLastSpokenText());
        assertEquals(2, tts.getSpokenTextList().size());
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        assertEquals(new Locale("fr"), tts.getCurrentLanguage());

        speech.cancel();
        assertTrue(tts.isStopped());

        assertFalse(tts.isShutdown());
        ((ViewGroup) view.getParent()).removeView(view);
        // Removing the view from its parent is enough to shut the engine down.
        assertTrue(tts.isShutdown());
        speech.speak("after release", "en");
        assertEquals("puis à droite", tts.getLastSpokenText());
    }
}

/*
 * Exposes Android text-to-speech to JavaScript in a WebView under the name nativeSpeechSynthesis.
 * The constructor creates the engine and registers this object as the JavaScript interface. speak
 * and cancel do nothing until onInit has fired, and release shuts the engine down and turns them
 * back into no-ops.
 */
package com.garviro.livemap.sdk.webapp;

import android.speech.tts.TextToSpeech;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Locale;

public class TTSJsInterface implements TextToSpeech.OnInitListener {

    public static final String INTERFACE_NAME = "nativeSpeechSynthesis";
    private final TextToSpeech mTTS;
    /**
     * onInit sets this whatever status it receives, so it marks that initialization finished, not
     * that it succeeded.
     */
    private boolean mIsInit = false;

    public TTSJsInterface(@NonNull WebView webView) {
        mTTS = new TextToSpeech(webView.getContext(), this);
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    @JavascriptInterface
    public void speak(String text, String lang) {
        if (mIsInit) {
            mTTS.setLanguage(new Locale(lang));
            // QUEUE_ADD appends to any speech already queued instead of interrupting it. cancel
            // stops the queue.
            mTTS.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @JavascriptInterface
    public void cancel() {
        if (mIsInit) {
            mTTS.stop();
        }
    }

    @Override
    public void onInit(int status) {
        mIsInit = true;
    }

    public void release() {
        mTTS.shutdown();
        mIsInit = false;
    }
}

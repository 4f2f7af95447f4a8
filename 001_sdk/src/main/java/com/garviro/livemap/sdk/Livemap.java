/*
 * Adds nothing to LivemapJsInterface; it gives the bridge bound to one WebView its public map
 * type.
 */
package com.garviro.livemap.sdk;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.webapp.LivemapJsInterface;

/**
 * The map shown by a LivemapView: every command and listener of its page.
 */
public class Livemap extends LivemapJsInterface {

    public Livemap(@NonNull WebView webView) {
        super(webView);
    }
}

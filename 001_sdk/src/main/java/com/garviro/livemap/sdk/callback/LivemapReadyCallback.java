/*
 * Receives the view's bridge at most once per registration made through LivemapView.
 */
package com.garviro.livemap.sdk.callback;

import com.garviro.livemap.sdk.Livemap;

/**
 * Receives the map once its page is ready for commands.
 */
public interface LivemapReadyCallback {

    void onLivemapReady(Livemap livemap);

}

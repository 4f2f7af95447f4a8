/*
 * Map view for the positioning SDK that blocks the base async getter. getLivemapPositioningAsync
 * hides the view, waits for the base map, then posts the map and a new LivemapPositioningInterface
 * to the caller.
 */
package com.garviro.livemap.sdkpositioning;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.garviro.livemap.sdk.LivemapView;
import com.garviro.livemap.sdk.callback.LivemapReadyCallback;
import com.garviro.livemap.sdk.options.LivemapOptions;

public class LivemapPositioningView extends LivemapView {

    /**
     * Created during construction, so posted callbacks run on the looper of the thread that built
     * the view.
     */
    private final Handler mHandler = new Handler();

    public LivemapPositioningView(Context context) {
        super(context);
    }

    public LivemapPositioningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivemapPositioningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LivemapPositioningView(Context context, LivemapOptions livemapOptions) {
        super(context, livemapOptions);
    }

    @Override
    @Deprecated
    public void getLivemapAsync(LivemapReadyCallback livemapReadyCallback) {
        // Throws so callers go through the positioning getter, which still reaches the base loader
        // via super.
        throw new RuntimeException("Do not use getLivemapAsync() for Positioning SDK. Please use getLivemapPositioningAsync() instead.");
    }

    public void getLivemapPositioningAsync(OnLivemapPositioningReadyCallback onLivemapPositioningReadyCallback) {
        // Starts hidden; the interface's start() makes it visible again after its delay.
        setVisibility(View.INVISIBLE);

        super.getLivemapAsync(livemap -> mHandler.post(() -> {
            onLivemapPositioningReadyCallback.onLivemapReady(livemap, new LivemapPositioningInterface(livemap, mWebView, this));
        }));
    }
}

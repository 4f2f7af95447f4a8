/*
 * Builds the map page's URL from LivemapOptions, loads it into a CustomWebView that fills this
 * layout, and passes the Livemap bridge to a LivemapReadyCallback. The hand-over needs two things:
 * the page load has finished, tracked by mPageFinished, and a callback is waiting in
 * mLivemapReadyCallback. Whichever of these comes second triggers addPendingReadyListener. The
 * TTSJsInterface is released when the view detaches from its window.
 */
package com.garviro.livemap.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.garviro.commons.webview.CustomWebView;
import com.garviro.livemap.sdk.callback.LivemapReadyCallback;
import com.garviro.livemap.sdk.model.BoundingBox;
import com.garviro.livemap.sdk.options.LivemapOptions;
import com.garviro.livemap.sdk.webapp.TTSJsInterface;

import org.json.JSONException;

/**
 * Shows the map page in a WebView and hands out its Livemap once the page is ready.
 */
public class LivemapView extends FrameLayout {

    protected CustomWebView mWebView;
    private Livemap mLivemap;
    private TTSJsInterface mTTSJsInterface;
    /**
     * Set by the first onPageFinished and never reset, so it stays true after a reload.
     */
    private boolean mPageFinished = false;
    /**
     * Holds at most one waiting callback; it is cleared as soon as it is handed to the bridge.
     */
    private LivemapReadyCallback mLivemapReadyCallback;

    public LivemapView(Context context) {
        this(context, new LivemapOptions());
    }

    public LivemapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivemapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the LivemapView attributes, falling back to the theme style named by defStyleAttr;
        // the finally returns the array even if option parsing throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LivemapView, defStyleAttr, 0);
        try {
            init(LivemapOptions.fromTypedArray(ta));
        } finally {
            ta.recycle();
        }
    }

    public LivemapView(Context context, LivemapOptions livemapOptions) {
        super(context);
        init(livemapOptions);
    }

    private void init(LivemapOptions options) {
        mWebView = new CustomWebView(getContext());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag must be set before the call, because addPendingReadyListener checks it.
                mPageFinished = true;
                addPendingReadyListener();
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Livemap registers itself as the page's script interface, which the tests read back under
        // INTERFACE_NAME; it and the TTS bridge are attached before loadUrl so the page finds them
        // when it first runs.
        mLivemap = new Livemap(mWebView);
        mTTSJsInterface = new TTSJsInterface(mWebView);
        mWebView.loadUrl(buildUrl(options));
    }

    /**
     * Each Livemap setting that is not null goes in the query string under its field's name.
     */
    private static String buildUrl(LivemapOptions options) {
        // buildUpon keeps the endpoint's own query, so an endpoint ending in ?lang=fr keeps
        // lang=fr. appendQueryParameter encodes each value, so a token a b&c reads back unchanged.
        Uri.Builder builder = Uri.parse(options.webappEndpoint).buildUpon();
        if (options.emmid != null) {
            builder.appendQueryParameter("emmid", options.emmid.toString());
        }
        if (options.token != null) {
            builder.appendQueryParameter("token", options.token);
        }
        if (options.maxbounds != null) {
            try {
                builder.appendQueryParameter("maxbounds", BoundingBox.toJson(options.maxbounds).toString());
            } catch (JSONException e) {
                // If the box cannot be turned into JSON, the stack trace is printed and the URL is
                // built without maxbounds.
                e.printStackTrace();
            }
        }
        if (options.introcardActive != null) {
            builder.appendQueryParameter("introcardActive", options.introcardActive.toString());
        }
        return builder.build().toString();
    }

    /**
     * The callback gets the Livemap once the page has loaded and its livemap is ready. A later
     * call replaces a callback that is still waiting.
     */
    public void getLivemapAsync(LivemapReadyCallback livemapReadyCallback) {
        // A callback that is still waiting is overwritten here and will never run.
        mLivemapReadyCallback = livemapReadyCallback;
        addPendingReadyListener();
    }

    /**
     * A script run before the page has finished loading would run in an empty page, so the ready
     * listener waits for that.
     */
    private void addPendingReadyListener() {
        if (mPageFinished && mLivemapReadyCallback != null) {
            // The callback is copied out and the field cleared before registering, so a second
            // onPageFinished finds nothing waiting and cannot hand the map over twice. Because
            // mPageFinished stays true, a later getLivemapAsync registers at once.
            final LivemapReadyCallback callback = mLivemapReadyCallback;
            mLivemapReadyCallback = null;
            mLivemap.addLivemapReadyListener(() -> callback.onLivemapReady(mLivemap));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the TTS bridge before detaching; init runs only from the constructors, so
        // reattaching the view does not rebuild it.
        mTTSJsInterface.release();
        super.onDetachedFromWindow();
    }
}

/*
 * Collects the settings a LivemapView starts with: a web app endpoint, optional map parameters and
 * switches for native features. fromTypedArray reads them from a styled attribute array and
 * overwrites a field only when its attribute is present. Any attribute that is absent keeps the
 * field initializer, which is null for the nullable values and false for the switches.
 */
package com.garviro.livemap.sdk.options;

import android.content.res.TypedArray;

import androidx.annotation.Nullable;

import com.garviro.livemap.sdk.R;
import com.garviro.livemap.sdk.model.BoundingBox;

public class LivemapOptions {

    // General settings
    public String webappEndpoint = "https://maps.example";
    // Livemap settings
    @Nullable
    public Integer emmid = null;
    /**
     * Stays null unless fromTypedArray finds the token attribute or a caller assigns it.
     */
    @Nullable
    public String token = null;
    /**
     * Built only when all four edge attributes are present. Any partial set leaves it null.
     */
    @Nullable
    public BoundingBox maxbounds = null;
    /**
     * Boxed so that null means "not configured", which is different from an explicit false.
     */
    @Nullable
    public Boolean introcardActive = null;

    // Native features
    public boolean enableArCore = false;
    public boolean enablePoleStar = false;
    public boolean enableNavigationLogger = false;
    public boolean ufe = false;

    /**
     * Does not recycle the TypedArray, so the caller keeps responsibility for it.
     */
    public static LivemapOptions fromTypedArray(TypedArray ta) {
        LivemapOptions output = new LivemapOptions();

        if (ta.hasValue(R.styleable.LivemapView_emmid)) {
            // hasValue has already confirmed that a value exists, so -1 is only getInt's formal
            // fallback.
            output.emmid = ta.getInt(R.styleable.LivemapView_emmid, -1);
        }
        if (ta.hasValue(R.styleable.LivemapView_token)) {
            output.token = ta.getString(R.styleable.LivemapView_token);
        }
        // All four edges are required. For example, giving west, south and east but no north
        // leaves maxbounds null instead of building a box with a 0 edge.
        if (ta.hasValue(R.styleable.LivemapView_maxboundsWest) && ta.hasValue(R.styleable.LivemapView_maxboundsSouth) &&
                ta.hasValue(R.styleable.LivemapView_maxboundsEast) && ta.hasValue(R.styleable.LivemapView_maxboundsNorth)) {
            // Each edge is read as a float and widened to double, so it carries only float
            // precision.
            double west = ta.getFloat(R.styleable.LivemapView_maxboundsWest, 0);
            double south = ta.getFloat(R.styleable.LivemapView_maxboundsSouth, 0);
            double east = ta.getFloat(R.styleable.LivemapView_maxboundsEast, 0);
            double north = ta.getFloat(R.styleable.LivemapView_maxboundsNorth, 0);
            output.maxbounds = new BoundingBox(west, south, east, north);
        }
        if (ta.hasValue(R.styleable.LivemapView_webapp_endpoint)) {
            output.webappEndpoint = ta.getString(R.styleable.LivemapView_webapp_endpoint);
        }
        if (ta.hasValue(R.styleable.LivemapView_enable_arcore)) {
            // The current field is passed as the fallback, so the default false is kept if no
            // boolean can be read.
            output.enableArCore = ta.getBoolean(R.styleable.LivemapView_enable_arcore, output.enableArCore);
        }
        if (ta.hasValue(R.styleable.LivemapView_enable_polestar)) {
            output.enablePoleStar = ta.getBoolean(R.styleable.LivemapView_enable_polestar, output.enablePoleStar);
        }
        if (ta.hasValue(R.styleable.LivemapView_enable_navigation_logger)) {
            output.enableNavigationLogger = ta.getBoolean(R.styleable.LivemapView_enable_navigation_logger, output.enableNavigationLogger);
        }
        if (ta.hasValue(R.styleable.LivemapView_ufe)) {
            output.ufe = ta.getBoolean(R.styleable.LivemapView_ufe, output.ufe);
        }
        if (ta.hasValue(R.styleable.LivemapView_introcardActive)) {
            output.introcardActive = ta.getBoolean(R.styleable.LivemapView_introcardActive, false);
        }

        return output;
    }

}

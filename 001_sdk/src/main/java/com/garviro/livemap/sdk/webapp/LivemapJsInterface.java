/*
 * Bridges a WebView page and native code in both directions. Commands are built as JavaScript
 * source strings and posted to a handler, so the WebView evaluates them on the thread that created
 * this object. Events come back through the methods exposed under INTERFACE_NAME. Each registered
 * listener is wrapped in an EventHandler and stored under a sequential id. It is bound to a page
 * function named after that id, which calls callback with the id and the event as a JSON string.
 * The page signals readiness through livemapLoaded after addLivemapReadyListener has asked it to.
 * The id map is guarded by this object's monitor because callback runs on a WebView background
 * thread.
 */
package com.garviro.livemap.sdk.webapp;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.garviro.livemap.sdk.listener.ActionButtonClickListener;
import com.garviro.livemap.sdk.listener.ContentUpdatedListener;
import com.garviro.livemap.sdk.listener.DeviceAttitudeUpdatedListener;
import com.garviro.livemap.sdk.listener.EventCloseListener;
import com.garviro.livemap.sdk.listener.EventOpenListener;
import com.garviro.livemap.sdk.listener.FullscreenEnterListener;
import com.garviro.livemap.sdk.listener.FullscreenExitListener;
import com.garviro.livemap.sdk.listener.GuidingStartedListener;
import com.garviro.livemap.sdk.listener.GuidingStoppedListener;
import com.garviro.livemap.sdk.listener.GuidingUpdatedListener;
import com.garviro.livemap.sdk.listener.InaccurateMagnetometerListener;
import com.garviro.livemap.sdk.listener.IndoorFeatureClickListener;
import com.garviro.livemap.sdk.listener.IndoorLevelChangedListener;
import com.garviro.livemap.sdk.listener.IndoorLevelsChangedListener;
import com.garviro.livemap.sdk.listener.ListCloseListener;
import com.garviro.livemap.sdk.listener.ListOpenListener;
import com.garviro.livemap.sdk.listener.MapClickListener;
import com.garviro.livemap.sdk.listener.MapLongClickListener;
import com.garviro.livemap.sdk.listener.MapMovedListener;
import com.garviro.livemap.sdk.listener.MultipointCloseListener;
import com.garviro.livemap.sdk.listener.MultipointOpenListener;
import com.garviro.livemap.sdk.listener.PermissionsDeniedListener;
import com.garviro.livemap.sdk.listener.PinpointCloseListener;
import com.garviro.livemap.sdk.listener.PinpointOpenListener;
import com.garviro.livemap.sdk.listener.UserLocationUpdatedListener;
import com.garviro.livemap.sdk.listener.UserLoginListener;
import com.garviro.livemap.sdk.listener.UserLogoutListener;
import com.garviro.livemap.sdk.model.Coordinates;
import com.garviro.livemap.sdk.model.Filters;
import com.garviro.livemap.sdk.model.Pinpoint;
import com.garviro.livemap.sdk.webapp.events.ActionButtonClickedEventHandler;
import com.garviro.livemap.sdk.webapp.events.ContentUpdatedEventHandler;
import com.garviro.livemap.sdk.webapp.events.DeviceAttitudeUpdatedEventHandler;
import com.garviro.livemap.sdk.webapp.events.EventCloseEventHandler;
import com.garviro.livemap.sdk.webapp.events.EventHandler;
import com.garviro.livemap.sdk.webapp.events.EventOpenEventHandler;
import com.garviro.livemap.sdk.webapp.events.FullscreenEnterEventHandler;
import com.garviro.livemap.sdk.webapp.events.FullscreenExitEventHandler;
import com.garviro.livemap.sdk.webapp.events.GuidingStartedEventHandler;
import com.garviro.livemap.sdk.webapp.events.GuidingStoppedEventHandler;
import com.garviro.livemap.sdk.webapp.events.GuidingUpdatedEventHandler;
import com.garviro.livemap.sdk.webapp.events.InaccurateMagnetometerEventHandler;
import com.garviro.livemap.sdk.webapp.events.IndoorFeatureClickEventHandler;
import com.garviro.livemap.sdk.webapp.events.IndoorLevelChangedEventHandler;
import com.garviro.livemap.sdk.webapp.events.IndoorLevelsChangedEventHandler;
import com.garviro.livemap.sdk.webapp.events.ListCloseEventHandler;
import com.garviro.livemap.sdk.webapp.events.ListOpenEventHandler;
import com.garviro.livemap.sdk.webapp.events.MapClickEventHandler;
import com.garviro.livemap.sdk.webapp.events.MapLongClickEventHandler;
import com.garviro.livemap.sdk.webapp.events.MapMovedEventHandler;
import com.garviro.livemap.sdk.webapp.events.MultipointCloseEventHandler;
import com.garviro.livemap.sdk.webapp.events.MultipointOpenEventHandler;
import com.garviro.livemap.sdk.webapp.events.PermissionsDeniedEventHandler;
import com.garviro.livemap.sdk.webapp.events.PinpointCloseEventHandler;
import com.garviro.livemap.sdk.webapp.events.PinpointOpenEventHandler;
import com.garviro.livemap.sdk.webapp.events.UserLocationUpdatedEventHandler;
import com.garviro.livemap.sdk.webapp.events.UserLoginEventHandler;
import com.garviro.livemap.sdk.webapp.events.UserLogoutEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for calling Livemap functions in Javascript
 */
public class LivemapJsInterface {
    /**
     * Global name under which page scripts see this object; every JavaScript string built below
     * calls back through it, so both sides depend on this exact value.
     */
    public static final String INTERFACE_NAME = "nativeInterface";

    /**
     * Only one callback is kept: a later addLivemapReadyListener call replaces the earlier one,
     * and livemapLoaded invokes whichever is stored.
     */
    private LivemapWebReadyCallback mLivemapWebReadyCallback;

    private final WebView mWebView;
    /**
     * new Handler() binds to the looper of the constructing thread, so every posted script runs on
     * that thread regardless of which thread issued the command.
     */
    private final Handler mHandler;
    /**
     * Maps each id handed out by addEventHandler to its handler; callback looks events up here and
     * removeEventListener deletes from it, all under this object's lock.
     */
    private final SparseArray<EventHandler> mEventHandlers;
    /**
     * Only ever incremented, so ids are not reused after removal; each id also names the page
     * function fn_callback_<id>.
     */
    private int mEventHandlerUniqueId = 0;

    public LivemapJsInterface(@NonNull WebView webView) {
        mEventHandlers = new SparseArray<>();
        this.mWebView = webView;
        mHandler = new Handler();

        // Makes the @JavascriptInterface methods, livemapLoaded and callback, callable from page
        // scripts as nativeInterface.livemapLoaded() and nativeInterface.callback(...).
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    /**
     * Posting rather than running inline lets callers on any thread send commands, and keeps
     * commands in the order they were issued; any script result is discarded.
     */
    private void execJavascript(String cmd) {
        mHandler.post(() -> {
            // evaluateJavascript exists from KitKat on; older versions load a javascript: URL
            // instead, which runs the same source without returning a value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(cmd, null);
            } else {
                mWebView.loadUrl("javascript:" + cmd);
            }
        });
    }

    public void addLivemapReadyListener(@NonNull LivemapWebReadyCallback livemapWebReadyCallback) {
        mLivemapWebReadyCallback = livemapWebReadyCallback;
        // The page is asked to call livemapLoaded once its waitForReady promise resolves, so the
        // native callback fires only after the page is usable.
        execJavascript("livemap.waitForReady().then(function() {" + INTERFACE_NAME + ".livemapLoaded();})");
    }

    /**
     * Called from page script, on a thread other than the UI thread, and forwards to the stored
     * callback on that same thread.
     */
    @JavascriptInterface
    public void livemapLoaded() {
        mLivemapWebReadyCallback.onLivemapWebReady();
    }

    public void centerTo(Coordinates latLngAlt, double zoom) {
        // Only getLat and getLng are read. Example: lat 48.85, lng 2.35, zoom 15.0 gives
        // livemap.centerTo({latitude: 48.85, longitude: 2.35}, 15.0), since a double prints with
        // its decimal part.
        String args = "{latitude: " + latLngAlt.getLat() + ", longitude: " + latLngAlt.getLng() + "}, " + zoom;
        execJavascript("livemap.centerTo(" + args + ")");
    }

    public void openEvent(int eventId) {
        execJavascript("livemap.openEvent(" + eventId + ")");
    }

    public void openPinpoint(int pinpointId) {
        execJavascript("livemap.openPinpoint(" + pinpointId + ")");
    }

    public void closeEvent() {
        execJavascript("livemap.closeEvent()");
    }

    public void closePinpoint() {
        execJavascript("livemap.closePinpoint()");
    }

    public void setFilters(Filters filters) {
        try {
            // The filters' JSON text is a valid JavaScript object literal, so it is spliced in
            // directly; if serialization throws, the stack trace is printed and no command is
            // sent.
            execJavascript("livemap.setFilters(" + filters.toJSON().toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void navigateToPinpoint(int pinpointId) {
        execJavascript("livemap.navigateToPinpoint(" + pinpointId + ")");
    }

    public void navigateToPinpoint(int pinpointId, Coordinates startLocation, int startHeading) {
        try {
            // Sends the pinpoint id, the start location as a JSON object literal and the heading
            // as a plain number; a JSON failure prints the trace and sends nothing.
            execJavascript("livemap.navigateToPinpoint(" + pinpointId + ", " + startLocation.toJson().toString() + "," + startHeading + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void stopNavigation() {
        execJavascript("livemap.stopNavigation()");
    }

    public void signInByToken(String accessToken) {
        // Quote the token as a JS string literal so it cannot break out of the call
        execJavascript("livemap.signInByToken(" + JSONObject.quote(accessToken) + ")");
    }

    public void enableSidebar() {
        execJavascript("livemap.enableSidebar()");
    }

    public void disableSidebar() {
        execJavascript("livemap.disableSidebar()");
    }

    public void signOut() {
        execJavascript("livemap.signOut()");
    }

    public void setSourceLists(List<Integer> sourceLists) {
        List<String> sourceStrings = new ArrayList<>();
        // Each id becomes its decimal text, and the texts are joined with commas into an array
        // literal. Example: [3, 7] sends livemap.setSourceLists([3,7]); an empty list sends an
        // empty array.
        for (Integer i : sourceLists) {
            sourceStrings.add(i.toString());
        }
        execJavascript("livemap.setSourceLists([" + TextUtils.join(",", sourceStrings) + "])");
    }

    public void setPinpoints(List<Pinpoint> pinpoints) {
        List<String> pinpointsStrings = new ArrayList<>();
        // Each pinpoint's toJson output becomes one array element, so the page receives the
        // pinpoints in list order.
        for (Pinpoint pinpoint : pinpoints) {
            pinpointsStrings.add(pinpoint.toJson().toString());
        }
        execJavascript("livemap.setPinpoints([" + TextUtils.join(",", pinpointsStrings) + "])");
    }

    public void aroundMe() {
        execJavascript("livemap.aroundMe()");
    }

    public void addPinpointOpenListener(PinpointOpenListener listener) {
        // Each add method wraps the listener in the matching EventHandler subclass, which supplies
        // the page event name and turns event JSON into the listener call. Adding the same
        // listener twice registers two handlers under different ids.
        addEventHandler(new PinpointOpenEventHandler(listener));
    }

    public void addPinpointCloseListener(PinpointCloseListener listener) {
        addEventHandler(new PinpointCloseEventHandler(listener));
    }

    public void addEventOpenListener(EventOpenListener listener) {
        addEventHandler(new EventOpenEventHandler(listener));
    }

    public void addEventCloseListener(EventCloseListener listener) {
        addEventHandler(new EventCloseEventHandler(listener));
    }

    public void addGuidingStartedListener(GuidingStartedListener listener) {
        addEventHandler(new GuidingStartedEventHandler(listener));
    }

    public void addGuidingStoppedListener(GuidingStoppedListener listener) {
        addEventHandler(new GuidingStoppedEventHandler(listener));
    }

    public void addUserLoginListener(UserLoginListener listener) {
        addEventHandler(new UserLoginEventHandler(listener));
    }

    public void addUserLogoutListener(UserLogoutListener listener) {
        addEventHandler(new UserLogoutEventHandler(listener));
    }

    /**
     * Synchronized so the id increment and the map insert cannot interleave with callback or
     * removeEventListener. The entry is stored before the script is posted, so an event arriving
     * right after registration already finds its handler.
     */
    private synchronized void addEventHandler(EventHandler eventHandler) {
        int id = mEventHandlerUniqueId++;
        mEventHandlers.put(id, eventHandler);

        String jsFnName = getJsFnCallbackName(id);
        // Example for id 4: defines fn_callback_4, which calls nativeInterface.callback(4,
        // JSON.stringify(e)), then registers it for the event named by getMethodName. The fixed
        // name lets removeEventListener later pass the same function object.
        String cmd = "const " + jsFnName + " = function(e) {\n   " + INTERFACE_NAME + ".callback(" + id + ", JSON.stringify(e));\n};\n" +
                "livemap.addEventListener('" + eventHandler.getMethodName() + "', " + jsFnName + ");";

        execJavascript(cmd);
    }

    public void addMapMovedListener(MapMovedListener listener) {
        addEventHandler(new MapMovedEventHandler(listener));
    }

    public void addMapClickListener(MapClickListener listener) {
        addEventHandler(new MapClickEventHandler(listener));
    }

    public void addMapLongClickListener(MapLongClickListener listener) {
        addEventHandler(new MapLongClickEventHandler(listener));
    }

    public void addActionButtonClickListener(ActionButtonClickListener listener) {
        addEventHandler(new ActionButtonClickedEventHandler(listener));
    }

    public void addContentUpdatedListener(ContentUpdatedListener listener) {
        addEventHandler(new ContentUpdatedEventHandler(listener));
    }

    public void addDeviceAttitudeUpdatedListener(DeviceAttitudeUpdatedListener listener) {
        addEventHandler(new DeviceAttitudeUpdatedEventHandler(listener));
    }

    public void addFullscreenEnterListener(FullscreenEnterListener listener) {
        addEventHandler(new FullscreenEnterEventHandler(listener));
    }

    public void addFullscreenExitListener(FullscreenExitListener listener) {
        addEventHandler(new FullscreenExitEventHandler(listener));
    }

    public void addGuidingUpdatedListener(GuidingUpdatedListener listener) {
        addEventHandler(new GuidingUpdatedEventHandler(listener));
    }

    public void addInaccurateMagnetometerListener(InaccurateMagnetometerListener listener) {
        addEventHandler(new InaccurateMagnetometerEventHandler(listener));
    }

    public void addIndoorFeatureClickListener(IndoorFeatureClickListener listener) {
        addEventHandler(new IndoorFeatureClickEventHandler(listener));
    }

    public void addIndoorLevelChangedListener(IndoorLevelChangedListener listener) {
        addEventHandler(new IndoorLevelChangedEventHandler(listener));
    }

    public void addIndoorLevelsChangedListener(IndoorLevelsChangedListener listener) {
        addEventHandler(new IndoorLevelsChangedEventHandler(listener));
    }

    public void addListCloseListener(ListCloseListener listener) {
        addEventHandler(new ListCloseEventHandler(listener));
    }

    public void addListOpenListener(ListOpenListener listener) {
        addEventHandler(new ListOpenEventHandler(listener));
    }

    public void addMultipointCloseListener(MultipointCloseListener listener) {
        addEventHandler(new MultipointCloseEventHandler(listener));
    }

    public void addMultipointOpenListener(MultipointOpenListener listener) {
        addEventHandler(new MultipointOpenEventHandler(listener));
    }

    public void addPermissionsDeniedListener(PermissionsDeniedListener listener) {
        addEventHandler(new PermissionsDeniedEventHandler(listener));
    }

    /**
     * The listener hears each location the page reports, until removeEventListener.
     */
    public void getUserLocation(UserLocationUpdatedListener listener) {
        // Goes through the same registration path as the add methods, so location updates keep
        // arriving through callback until the listener is removed.
        addEventHandler(new UserLocationUpdatedEventHandler(listener));
    }

    /**
     * Finds the first handler whose wrapped listener is the very same object (== comparison, not
     * equals) and detaches only that one. A listener added twice needs two calls, and an unknown
     * listener is ignored.
     */
    public synchronized void removeEventListener(Object callback) {
        EventHandler eventHandler = null;
        int id = 0;

        for (int i = 0; i < mEventHandlers.size(); ++i) {
            id = mEventHandlers.keyAt(i);
            if (mEventHandlers.get(id).getCallback() == callback) {
                eventHandler = mEventHandlers.get(id);
                break;
            }
        }

        if (eventHandler == null) {
            return;
        }

        // The entry is dropped before the page removal script runs, so any event still delivered
        // for this id is ignored by callback.
        mEventHandlers.remove(id);

        execJavascript("livemap.removeEventListener('" + eventHandler.getMethodName() + "', " + getJsFnCallbackName(id) + ");");
    }

    /**
     * Entry point for every page event. The handler is read under the lock but run outside it, so
     * a slow listener does not block registration or removal. Unknown ids, such as already-removed
     * ones, are dropped; unparsable JSON is logged with its raw text and swallowed.
     */
    @JavascriptInterface
    public void callback(int id, String stringifiedJson) {
        EventHandler eventHandler;
        synchronized (this) {
            eventHandler = mEventHandlers.get(id);
        }
        if (eventHandler == null) {
            return;
        }
        try {
            eventHandler.parseJsonResponseForCallback(new JSONObject(stringifiedJson));
        } catch (JSONException e) {
            Log.v("WEMAP-TAG", stringifiedJson);
            e.printStackTrace();
        }
    }

    /**
     * Shared by addEventHandler and removeEventListener so both name the same page global; for
     * example, id 12 gives fn_callback_12.
     */
    private static String getJsFnCallbackName(int id) {
        return "fn_callback_" + id;
    }
}

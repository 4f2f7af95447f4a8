/*
 * Drives each listener type through a loaded Page. Adding a listener sends a registration script;
 * the test pulls the numeric id out of that script, then calls the bridge with the id and a JSON
 * payload, as the page would. Each listener appends a string to heard, so the assertions also fix
 * the toString output of the model classes. Other cases check that removed listeners, malformed
 * payloads, unknown ids and unhandled content types reach no listener.
 */
package com.garviro.livemap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garviro.livemap.sdk.listener.ActionButtonClickListener;
import com.garviro.livemap.sdk.listener.ContentUpdatedListener;
import com.garviro.livemap.sdk.listener.MapClickListener;
import com.garviro.livemap.sdk.listener.UserLocationUpdatedListener;
import com.garviro.livemap.sdk.model.Event;
import com.garviro.livemap.sdk.model.Pinpoint;
import com.garviro.livemap.sdk.model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

    /**
     * A complete pinpoint with id 5 and name Cafe, reused as EVENT's nested pinpoint and as list
     * and content items.
     */
    static final String PINPOINT = "{\"id\":5,\"name\":\"Cafe\",\"latitude\":48.5,\"longitude\":2.25}";
    /**
     * An event with PINPOINT embedded and one date period, so parsing covers both nested objects
     * and arrays.
     */
    static final String EVENT = "{\"id\":9,\"name\":\"Concert\",\"description\":\"Live\",\"pinpoint\":" + PINPOINT
            + ",\"dates\":[{\"start\":\"2026-06-21T18:00\",\"end\":\"2026-06-21T23:00\"}]}";
    /**
     * Bounds given as northEast and southWest corners; the mapMoved case shows them printed as
     * BoundingBox{2.0, 48.0, 3.0, 49.0}.
     */
    static final String BOUNDS = "{\"northEast\":{\"latitude\":49,\"longitude\":3},\"southWest\":{\"latitude\":48,\"longitude\":2}}";

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh Page and an
     * empty heard.
     */
    private final Page page = new Page();
    private final Livemap livemap = page.livemap;
    private final List<String> heard = new ArrayList<>();

    /**
     * The page fires the event at the listener the last script registered.
     */
    private void fire(String event, String json, String expected) {
        page.send(page.listenerId(event), json);
        assertEquals(Collections.singletonList(expected), heard);
        // Clearing heard lets the next fire in the same test again expect exactly one entry; the
        // singleton comparison fails if an event arrived twice or at a different listener.
        heard.clear();
    }

    @Test
    public void listenersHearTheirEvents() {
        livemap.addPinpointOpenListener(pinpoint -> heard.add("open " + pinpoint));
        // Pinpoint's toString shows its coordinates as LatLngAlt, with no alt part when the
        // payload has no altitude.
        fire("pinpointOpen", "{\"pinpoint\":" + PINPOINT + "}", "open Pinpoint{id=5, name='Cafe', latLngAlt=LatLngAlt{lat=48.5, lng=2.25}}");
        livemap.addPinpointCloseListener(() -> heard.add("pinpointClose"));
        fire("pinpointClose", "{}", "pinpointClose");
        // Reads through the getters, so the nested pinpoint and the first entry of the dates array
        // are checked too.
        livemap.addEventOpenListener(event -> heard.add(event.getName() + " " + event.getPinpoint().getName() + " " + event.getDates()[0]));
        fire("eventOpen", "{\"event\":" + EVENT + "}", "Concert Cafe EventDate{start='2026-06-21T18:00', end='2026-06-21T23:00'}");
        livemap.addEventCloseListener(() -> heard.add("eventClose"));
        fire("eventClose", "{}", "eventClose");
        livemap.addGuidingStartedListener(() -> heard.add("guidingStarted"));
        fire("guidingStarted", "{}", "guidingStarted");
        livemap.addGuidingStoppedListener(() -> heard.add("guidingStopped"));
        fire("guidingStopped", "{}", "guidingStopped");
        livemap.addUserLoginListener(() -> heard.add("userLogin"));
        fire("userLogin", "{}", "userLogin");
        livemap.addUserLogoutListener(() -> heard.add("userLogout"));
        fire("userLogout", "{}", "userLogout");
        livemap.addMapMovedListener((zoom, bounds, center) -> heard.add(zoom + " " + bounds + " " + center));
        // The center comes from the payload's top-level latitude and longitude, not from the
        // bounds.
        fire("mapMoved", "{\"zoom\":14.5,\"bounds\":" + BOUNDS + ",\"latitude\":48.5,\"longitude\":2.5}",
                "14.5 BoundingBox{2.0, 48.0, 3.0, 49.0} LatLngAlt{lat=48.5, lng=2.5}");
        livemap.addMapClickListener(coordinates -> heard.add("click " + coordinates));
        // A numeric altitude is kept and printed as alt=3.0.
        fire("mapClick", "{\"latitude\":1,\"longitude\":2,\"altitude\":3}", "click LatLngAlt{lat=1.0, lng=2.0, alt=3.0}");
        livemap.addMapLongClickListener(coordinates -> heard.add("long " + coordinates));
        // An explicit null altitude is treated like a missing one, so no alt appears in the
        // output.
        fire("mapLongClick", "{\"latitude\":1,\"longitude\":2,\"altitude\":null}", "long LatLngAlt{lat=1.0, lng=2.0}");
    }

    @Test
    public void removedListenerHearsNothing() {
        MapClickListener listener = coordinates -> heard.add("click");
        livemap.addMapClickListener(listener);
        // The id is read before removal, because removal sends a new script and lastScript would
        // then no longer show the registration.
        int id = page.listenerId("mapClick");

        livemap.removeEventListener(listener);
        // Removal names the same event and the same fn_callback_ id that the registration used.
        assertEquals("livemap.removeEventListener('mapClick', fn_callback_" + id + ");", page.lastScript());
        // A call with the old id after removal must not reach the listener.
        page.send(id, "{\"latitude\":1,\"longitude\":2}");
        assertTrue(heard.isEmpty());
    }

    @Test
    public void badPayloadsAndUnknownIdsCallNothing() {
        livemap.addPinpointOpenListener(pinpoint -> heard.add("open"));
        int id = page.listenerId("pinpointOpen");

        // A pinpoint without its id fails to parse and is dropped instead of delivered.
        page.send(id, "{\"pinpoint\":{\"name\":\"no id\",\"latitude\":1,\"longitude\":2}}");
        // Text that is not JSON is dropped as well.
        page.send(id, "not json");
        // A call with an id other than the registered one reaches nothing.
        page.send(id + 1, "{\"pinpoint\":" + PINPOINT + "}");
        assertTrue(heard.isEmpty());
    }

    @Test
    public void contentUpdatesAndActionButtonsReachTheirListeners() {
        // One query object is shared by all three content messages; its query text, cafe, is what
        // both callbacks print.
        String query = "{\"query\":\"cafe\",\"tags\":[],\"bounds\":" + BOUNDS + "}";
        livemap.addContentUpdatedListener(new ContentUpdatedListener() {
            @Override
            public void onPinpointsUpdated(Query q, List<Pinpoint> pinpoints) {
                // Printing the second item's name shows that item order is kept, Cafe then Bar.
                heard.add(q.getQuery() + " pinpoints " + pinpoints.size() + " " + pinpoints.get(1).getName());
            }

            @Override
            public void onEventsUpdated(Query q, List<Event> events) {
                heard.add(q.getQuery() + " events " + events.size() + " " + events.get(0).getName());
            }
        });
        int id = page.listenerId("contentUpdated");
        // The second item is PINPOINT with its name changed to Bar.
        page.send(id, "{\"type\":\"pinpoints\",\"items\":[" + PINPOINT + "," + PINPOINT.replace("Cafe", "Bar") + "],\"query\":" + query + "}");
        page.send(id, "{\"type\":\"events\",\"items\":[" + EVENT + "],\"query\":" + query + "}");
        // This listener has no callback for the type lists, so the message adds nothing and only
        // two entries are expected.
        page.send(id, "{\"type\":\"lists\",\"items\":[],\"query\":" + query + "}");
        assertEquals(Arrays.asList("cafe pinpoints 2 Bar", "cafe events 1 Concert"), heard);
        heard.clear();

        livemap.addActionButtonClickListener(new ActionButtonClickListener() {
            @Override
            public void onPinpointActionClicked(Pinpoint pinpoint, String name) {
                heard.add(name + " pinpoint " + pinpoint.getId());
            }

            @Override
            public void onEventActionClicked(Event event, String name) {
                heard.add(name + " event " + event.getId());
            }
        });
        id = page.listenerId("actionButtonClick");
        // actionType becomes the name argument, so this gives like for pinpoint 5.
        page.send(id, "{\"itemType\":\"pinpoint\",\"actionType\":\"like\",\"item\":" + PINPOINT + "}");
        page.send(id, "{\"itemType\":\"event\",\"actionType\":\"share\",\"item\":" + EVENT + "}");
        // Without actionType the message is dropped, which leaves two entries.
        page.send(id, "{\"itemType\":\"event\",\"item\":" + EVENT + "}");
        assertEquals(Arrays.asList("like pinpoint 5", "share event 9"), heard);
    }

    @Test
    public void mapStateEventsReachTheirListeners() {
        livemap.addGuidingUpdatedListener(distance -> heard.add("remaining " + distance));
        // remainingDistance arrives as the float 120.5.
        fire("guidingUpdated", "{\"remainingDistance\":120.5}", "remaining 120.5");
        livemap.addFullscreenEnterListener(() -> heard.add("fullscreenEnter"));
        fire("fullscreenEnter", "{}", "fullscreenEnter");
        livemap.addFullscreenExitListener(() -> heard.add("fullscreenExit"));
        fire("fullscreenExit", "{}", "fullscreenExit");
        livemap.addInaccurateMagnetometerListener(() -> heard.add("inaccurate"));
        fire("inaccurateMagnetometer", "{}", "inaccurate");
        livemap.addDeviceAttitudeUpdatedListener(attitude -> heard.add(attitude + " " + attitude.getAccuracy()));
        // The q array prints with decimals, 0.5, 0.0, 0.0, 1.0, and accuracy 2 reads back as 2.0.
        fire("deviceAttitudeUpdated", "{\"attitude\":{\"q\":[0.5,0,0,1],\"accuracy\":2}}", "Attitude{[0.5, 0.0, 0.0, 1.0]} 2.0");
        livemap.addPermissionsDeniedListener(permissions -> heard.add(Arrays.toString(permissions)));
        fire("permissionsDenied", "{\"permissions\":[\"camera\",\"location\"]}", "[camera, location]");
        // Reads the IndoorFeature's public wemapId and externalId fields directly.
        livemap.addIndoorFeatureClickListener(feature -> heard.add(feature.wemapId + " " + feature.externalId));
        fire("indoorFeatureClick", "{\"wemapId\":12,\"externalId\":\"room-3\"}", "12 room-3");
        livemap.addIndoorLevelChangedListener(level -> heard.add("level " + level));
        fire("indoorLevelChanged", "{\"indoorLevel\":{\"id\":1,\"name\":\"First\"}}", "level Level{id=1, name='First'}");
        livemap.addIndoorLevelsChangedListener(levels -> heard.add("levels " + Arrays.toString(levels)));
        // Two messages go to one id, so the id is read once and both results are compared together
        // instead of through fire.
        int id = page.listenerId("indoorLevelsChanged");
        page.send(id, "{\"indoorLevels\":[{\"id\":0,\"name\":\"Ground\"},{\"id\":1,\"name\":\"First\"}]}");
        // An empty indoorLevels array yields an empty Level array, printed as [].
        page.send(id, "{\"indoorLevels\":[]}");
        assertEquals(Arrays.asList("levels [Level{id=0, name='Ground'}, Level{id=1, name='First'}]", "levels []"), heard);
    }

    @Test
    public void listsAndMultipointsReachTheirListeners() {
        livemap.addListOpenListener(list -> heard.add("list " + list));
        // List's toString counts its pinpoints instead of listing them, here pinpoints=1.
        fire("listOpen", "{\"list\":{\"id\":4,\"name\":\"Favourites\",\"pinpoints\":[" + PINPOINT + "]}}",
                "list List{id=4, name='Favourites', pinpoints=1}");
        livemap.addListCloseListener(() -> heard.add("listClose"));
        fire("listClose", "{}", "listClose");
        livemap.addMultipointOpenListener((position, pinpoints, events) ->
                heard.add(position + " " + pinpoints.length + " " + events.length));
        int id = page.listenerId("multipointOpen");
        // Both arrays hold one item here, printed as 1 1; the next message sends empty arrays and
        // gives 0 0.
        page.send(id, "{\"latitude\":1,\"longitude\":2,\"pinpoints\":[" + PINPOINT + "],\"events\":[" + EVENT + "]}");
        page.send(id, "{\"latitude\":1,\"longitude\":2,\"pinpoints\":[],\"events\":[]}");
        assertEquals(Arrays.asList("LatLngAlt{lat=1.0, lng=2.0} 1 1", "LatLngAlt{lat=1.0, lng=2.0} 0 0"), heard);
        // Cleared by hand because multipointOpen was checked without fire, and only fire clears
        // heard.
        heard.clear();
        livemap.addMultipointCloseListener(() -> heard.add("multipointClose"));
        fire("multipointClose", "{}", "multipointClose");
    }

    @Test
    public void getUserLocationHearsEachLocationUntilRemoved() {
        UserLocationUpdatedListener listener = location -> heard.add(location.toString());
        // getUserLocation registers like the add methods, under the userLocationUpdated event.
        livemap.getUserLocation(listener);
        int id = page.listenerId("userLocationUpdated");
        // Optional fields print only when present: accuracy 5 as acc=5.0, and altitude 30 as
        // alt=30.0.
        page.send(id, "{\"userLocation\":{\"latitude\":48.5,\"longitude\":2.25,\"accuracy\":5}}");
        page.send(id, "{\"userLocation\":{\"latitude\":48.5,\"longitude\":2.5,\"altitude\":30}}");
        assertEquals(Arrays.asList("UserLocation{lat=48.5, lng=2.25, acc=5.0}", "UserLocation{lat=48.5, lng=2.5, alt=30.0}"), heard);

        // The same listener object that was passed to getUserLocation is the one
        // removeEventListener takes off.
        livemap.removeEventListener(listener);
        assertEquals("livemap.removeEventListener('userLocationUpdated', fn_callback_" + id + ");", page.lastScript());
        page.send(id, "{\"userLocation\":{\"latitude\":1,\"longitude\":2}}");
        // Still two entries, because the third location, sent after removal, was not delivered.
        assertEquals(2, heard.size());
    }
}

package com.garviro.livemap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garviro.livemap.sdk.listener.MapClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

    static final String PINPOINT = "{\"id\":5,\"name\":\"Cafe\",\"latitude\":48.5,\"longitude\":2.25}";
    static final String EVENT = "{\"id\":9,\"name\":\"Concert\",\"description\":\"Live\",\"pinpoint\":" + PINPOINT
            + ",\"dates\":[{\"start\":\"2026-06-21T18:00\",\"end\":\"2026-06-21T23:00\"}]}";
    static final String BOUNDS = "{\"northEast\":{\"latitude\":49,\"longitude\":3},\"southWest\":{\"latitude\":48,\"longitude\":2}}";

    private final Page page = new Page();
    private final Livemap livemap = page.livemap;
    private final List<String> heard = new ArrayList<>();

    /**
     * The page fires the event at the listener the last script registered.
     */
    private void fire(String event, String json, String expected) {
        page.send(page.listenerId(event), json);
        assertEquals(Collections.singletonList(expected), heard);
        heard.clear();
    }

    @Test
    public void listenersHearTheirEvents() {
        livemap.addPinpointOpenListener(pinpoint -> heard.add("open " + pinpoint));
        fire("pinpointOpen", "{\"pinpoint\":" + PINPOINT + "}", "open Pinpoint{id=5, name='Cafe', latLngAlt=LatLngAlt{lat=48.5, lng=2.25}}");
        livemap.addPinpointCloseListener(() -> heard.add("pinpointClose"));
        fire("pinpointClose", "{}", "pinpointClose");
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
        fire("mapMoved", "{\"zoom\":14.5,\"bounds\":" + BOUNDS + ",\"latitude\":48.5,\"longitude\":2.5}",
                "14.5 BoundingBox{2.0, 48.0, 3.0, 49.0} LatLngAlt{lat=48.5, lng=2.5}");
        livemap.addMapClickListener(coordinates -> heard.add("click " + coordinates));
        fire("mapClick", "{\"latitude\":1,\"longitude\":2,\"altitude\":3}", "click LatLngAlt{lat=1.0, lng=2.0, alt=3.0}");
        livemap.addMapLongClickListener(coordinates -> heard.add("long " + coordinates));
        fire("mapLongClick", "{\"latitude\":1,\"longitude\":2,\"altitude\":null}", "long LatLngAlt{lat=1.0, lng=2.0}");
    }

    @Test
    public void removedListenerHearsNothing() {
        MapClickListener listener = coordinates -> heard.add("click");
        livemap.addMapClickListener(listener);
        int id = page.listenerId("mapClick");

        livemap.removeEventListener(listener);
        assertEquals("livemap.removeEventListener('mapClick', fn_callback_" + id + ");", page.lastScript());
        page.send(id, "{\"latitude\":1,\"longitude\":2}");
        assertTrue(heard.isEmpty());
    }

    @Test
    public void badPayloadsAndUnknownIdsCallNothing() {
        livemap.addPinpointOpenListener(pinpoint -> heard.add("open"));
        int id = page.listenerId("pinpointOpen");

        page.send(id, "{\"pinpoint\":{\"name\":\"no id\",\"latitude\":1,\"longitude\":2}}");
        page.send(id, "not json");
        page.send(id + 1, "{\"pinpoint\":" + PINPOINT + "}");
        assertTrue(heard.isEmpty());
    }
}

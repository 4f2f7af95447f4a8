/*
 * Checks that the map's JSON models and option objects read and write their keys. Full records
 * survive a toJson/fromJson round trip, compared through toString. Options emit only the fields
 * that were set, and parsers reject input that lacks a required key with JSONException. The shared
 * pinpoint record fills every optional field so the round trip covers them all, and it is nested
 * inside events and lists.
 */
package com.garviro.livemap.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garviro.livemap.sdk.options.EaseToOptions;
import com.garviro.livemap.sdk.options.FitBoundsOptions;
import com.garviro.livemap.sdk.options.OpenPinpointOptions;
import com.garviro.livemap.sdk.options.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ModelJsonTest {

    private static final String PINPOINT = "{\"id\":5,\"name\":\"Cafe\",\"latitude\":48.5,\"longitude\":2.25,\"altitude\":12.5,"
            + "\"description\":\"Good\",\"image_url\":\"i.png\",\"link_url\":\"l.html\",\"tags\":[\"food\",\"wifi\"],"
            + "\"external_data\":{\"k\":1},\"type\":2,\"category\":3,\"media_url\":\"m.mp4\",\"media_type\":\"video\","
            + "\"geo_entity_shape\":{\"type\":\"Point\"},\"address\":\"1 rue\"}";

    @Test
    public void pinpointRoundTripsEveryField() throws JSONException {
        Pinpoint pinpoint = Pinpoint.fromJson(new JSONObject(PINPOINT));
        // Tags print as a list, while external data and shape print as raw JSON objects.
        String expected = "Pinpoint{id=5, name='Cafe', latLngAlt=LatLngAlt{lat=48.5, lng=2.25, alt=12.5}, address='1 rue', "
                + "description='Good', imageUrl='i.png', linkUrl='l.html', tags=[food, wifi], externalData={\"k\":1}, type=2, "
                + "category=3, mediaUrl='m.mp4', mediaType='video', geoEntityShape={\"type\":\"Point\"}}";
        assertEquals(expected, pinpoint.toString());
        // Parsing the written JSON again must give the same text, so toJson has to write every
        // field that fromJson reads.
        assertEquals(expected, Pinpoint.fromJson(pinpoint.toJson()).toString());
    }

    @Test
    public void eventRoundTripsWithItsDates() throws JSONException {
        Event event = Event.fromJson(new JSONObject("{\"id\":9,\"name\":\"Concert\",\"description\":\"Live\",\"pinpoint\":" + PINPOINT
                + ",\"dates\":[{\"start\":\"2026-06-21T18:00\",\"end\":\"2026-06-21T23:00\"},{\"start\":\"2026-06-22T18:00\",\"end\":\"2026-06-22T23:00\"}],"
                + "\"external_data\":null,\"created\":\"c\",\"updated\":\"u\"}"));
        assertEquals(2, event.getDates().length);
        assertEquals("2026-06-22T18:00", event.getDates()[1].getStart());
        assertEquals("2026-06-22T23:00", event.getDates()[1].getEnd());
        // A null external_data comes back as an empty object rather than null, so length can be
        // called on it.
        assertEquals(0, event.getExternalData().length());
        assertEquals(event.toString(), Event.fromJson(event.toJson()).toString());
        // Built without description or timestamps, this event shows that optional fields left out
        // of toJson still parse back.
        Event bare = new Event(1, "Talk", event.getPinpoint(), event.getDates());
        assertEquals(bare.toString(), Event.fromJson(bare.toJson()).toString());
    }

    @Test
    public void locationsAttitudeAndBoundsRoundTrip() throws JSONException {
        UserLocation located = UserLocation.fromJson(new UserLocation(48.5, 2.25, 30.0, 4.5f).toJson());
        assertEquals("UserLocation{lat=48.5, lng=2.25, alt=30.0, acc=4.5}", located.toString());
        // Without altitude and accuracy, both fields are left out of the JSON and of toString, and
        // accuracy reads as null.
        assertEquals("UserLocation{lat=48.5, lng=2.25}", UserLocation.fromJson(new UserLocation(48.5, 2.25).toJson()).toString());
        assertNull(new UserLocation(48.5, 2.25).getAccuracy());

        Attitude attitude = Attitude.fromJson(new JSONObject("{\"q\":[0.5,0.25,0.125,1],\"accuracy\":0.5,\"time\":1700000000000}"));
        assertEquals(Long.valueOf(1700000000000L), attitude.getTime());
        assertEquals(0.5f, attitude.getAccuracy(), 0);
        // The integer 1 in q comes back as 1.0, and toString shows only the quaternion, not
        // accuracy or time.
        assertEquals("Attitude{[0.5, 0.25, 0.125, 1.0]}", Attitude.fromJson(attitude.toJson()).toString());
        assertNull(Attitude.fromJson(new JSONObject("{\"q\":[0,0,0,1]}")).getTime());

        // Constructor order is west longitude, south latitude, east longitude, north latitude: the
        // query below maps southWest 48/2 and northEast 49/3 to the same BoundingBox{2.0, 48.0,
        // 3.0, 49.0}.
        BoundingBox box = new BoundingBox(2, 48, 3, 49);
        assertEquals("BoundingBox{2.0, 48.0, 3.0, 49.0}", BoundingBox.fromJson(BoundingBox.toJson(box)).toString());
    }

    @Test
    public void pageModelsAreRead() throws JSONException {
        Query query = Query.fromJson(new JSONObject("{\"tags\":[\"food\"],\"bounds\":{\"northEast\":{\"latitude\":49,\"longitude\":3},"
                + "\"southWest\":{\"latitude\":48,\"longitude\":2}},\"maxaltitude\":10}"));
        // The lowercase maxaltitude key fills maxAltitude, while the absent query text and minimum
        // altitude read as null, the query printing as 'null'.
        assertEquals("Query{query='null', tags=[food], bounds=BoundingBox{2.0, 48.0, 3.0, 49.0}, minAltitude=null, maxAltitude=10}", query.toString());
        assertEquals("List{id=4, name='Favourites', pinpoints=1}",
                List.fromJson(new JSONObject("{\"id\":4,\"name\":\"Favourites\",\"pinpoints\":[" + PINPOINT + "]}")).toString());
        assertEquals("Level{id=-1, name='Basement'}", Level.fromJson(new JSONObject("{\"id\":-1,\"name\":\"Basement\"}")).toString());

        IndoorFeature feature = IndoorFeature.fromJson(new JSONObject("{\"wemapId\":12,\"externalId\":\"room-3\"}"));
        assertEquals("{\"wemapId\":12,\"externalId\":\"room-3\"}", feature.toJson().toString());
        // externalId is optional and left out of the output when absent, while wemapId is
        // required.
        assertEquals("{\"wemapId\":12}", IndoorFeature.fromJson(new JSONObject("{\"wemapId\":12}")).toJson().toString());

        Marker marker = new Marker("m1", new Coordinates(1, 2), "pin.png", "Here");
        assertEquals(marker.toString(), Marker.fromJson(marker.toJson()).toString());
        // The two-argument marker writes only coordinates and image, and integral coordinates are
        // written without a decimal point.
        assertEquals("{\"coordinates\":{\"latitude\":1,\"longitude\":2},\"img\":\"pin.png\"}",
                new Marker(new Coordinates(1, 2), "pin.png").toJson().toString());
    }

    @Test
    public void optionsWriteOnlyWhatIsSet() throws JSONException {
        Padding padding = new Padding();
        padding.top = 10;
        EaseToOptions easeTo = new EaseToOptions();
        // A fresh options object writes an empty object; each field appears only once it is
        // assigned.
        assertEquals("{}", easeTo.toJson().toString());
        easeTo.center = new Coordinates(48.5, 2.25);
        easeTo.zoom = 15.5f;
        easeTo.padding = padding;
        easeTo.animate = false;
        // Padding, unlike the options, writes all four sides, so the unset ones appear as 0.
        assertEquals("{\"center\":{\"latitude\":48.5,\"longitude\":2.25},\"zoom\":15.5,"
                + "\"padding\":{\"top\":10,\"bottom\":0,\"left\":0,\"right\":0},\"animate\":false}", easeTo.toJson().toString());

        FitBoundsOptions fitBounds = new FitBoundsOptions();
        fitBounds.animate = true;
        assertEquals("{\"animate\":true}", fitBounds.toJson().toString());

        OpenPinpointOptions openPinpoint = new OpenPinpointOptions();
        openPinpoint.move = true;
        openPinpoint.speed = 1.5f;
        assertEquals("{\"move\":true,\"speed\":1.5}", openPinpoint.toJson().toString());

        PolylineOptions polyline = new PolylineOptions();
        polyline.color = 0xFF0000FF;
        polyline.useNetwork = false;
        // The ARGB int 0xFF0000FF is written as #0000FF: the alpha byte FF is dropped, leaving red
        // 00, green 00, blue FF.
        assertEquals("{\"color\":\"#0000FF\",\"useNetwork\":false}", polyline.toJson().toString());

        IndoorFeatureState state = new IndoorFeatureState();
        assertEquals("{\"selected\":false}", state.toJson().toString());
    }

    /**
     * Runnable cannot throw the checked JSONException, so each parse is wrapped in this interface
     * instead.
     */
    interface Parse {
        void run() throws JSONException;
    }

    @Test
    public void missingRequiredKeysThrow() {
        // Each entry drops one required key: pinpoint id, pinpoint latitude, event dates, date
        // end, attitude q, query bounds, list pinpoints, level name and indoor wemapId, and for
        // the marker a field that the two-argument marker never writes.
        Parse[] parses = {
                () -> Pinpoint.fromJson(new JSONObject("{\"name\":\"A\",\"latitude\":1,\"longitude\":2}")),
                () -> Pinpoint.fromJson(new JSONObject("{\"id\":1,\"name\":\"A\",\"longitude\":2}")),
                () -> Event.fromJson(new JSONObject("{\"id\":1,\"name\":\"A\",\"description\":\"d\",\"pinpoint\":" + PINPOINT + "}")),
                () -> EventDate.fromJson(new JSONObject("{\"start\":\"s\"}")),
                () -> Attitude.fromJson(new JSONObject("{\"accuracy\":1}")),
                () -> Query.fromJson(new JSONObject("{\"tags\":[]}")),
                () -> List.fromJson(new JSONObject("{\"id\":1,\"name\":\"A\"}")),
                () -> Level.fromJson(new JSONObject("{\"id\":1}")),
                () -> IndoorFeature.fromJson(new JSONObject("{\"externalId\":\"x\"}")),
                () -> Marker.fromJson(new Marker(new Coordinates(1, 2), "pin.png").toJson()),
        };
        // The index in the failure message names the entry that parsed without error, and only
        // JSONException is caught, so any other exception fails the test.
        for (int i = 0; i < parses.length; i++) {
            try {
                parses[i].run();
                fail("parse " + i + " did not throw");
            } catch (JSONException expected) {
                // a required key is missing
            }
        }
    }
}

/*
 * Checks the exact script that each Livemap command sends, reading the last evaluated JavaScript
 * from a Page that has finished loading. The expected strings fix number formatting, JSON shapes
 * and string escaping, so any change to how a command builds its script fails here.
 */
package com.garviro.livemap.sdk;

import static org.junit.Assert.assertEquals;

import com.garviro.livemap.sdk.model.Coordinates;
import com.garviro.livemap.sdk.model.Filters;
import com.garviro.livemap.sdk.model.Pinpoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    @Test
    public void commandsSendTheirScripts() {
        Page page = new Page();
        Livemap livemap = page.livemap;

        livemap.centerTo(new Coordinates(48.85, 2.35, 30.0), 15);
        // The altitude 30 is left out of the script, and the zoom 15 is written as 15.0.
        assertEquals("livemap.centerTo({latitude: 48.85, longitude: 2.35}, 15.0)", page.lastScript());

        Filters filters = new Filters();
        filters.query = "cafe";
        filters.tags = new String[]{"food", "open"};
        livemap.setFilters(filters);
        assertEquals("livemap.setFilters({\"query\":\"cafe\",\"tags\":[\"food\",\"open\"]})", page.lastScript());
        livemap.setFilters(new Filters());
        // An empty Filters still sends an object, {}.
        assertEquals("livemap.setFilters({})", page.lastScript());

        livemap.navigateToPinpoint(7, new Coordinates(1.5, 2.5), 90);
        // The pinpoint id and the angle stay bare integers, while the coordinates go in as compact
        // JSON.
        assertEquals("livemap.navigateToPinpoint(7, {\"latitude\":1.5,\"longitude\":2.5},90)", page.lastScript());

        livemap.setSourceLists(Collections.emptyList());
        assertEquals("livemap.setSourceLists([])", page.lastScript());
        livemap.setSourceLists(Arrays.asList(3, 7));
        assertEquals("livemap.setSourceLists([3,7])", page.lastScript());

        livemap.setPinpoints(Arrays.asList(new Pinpoint(1, "A", new Coordinates(1, 2)), new Pinpoint(2, "B", new Coordinates(3, 4))));
        // Whole-number coordinates print as 1 and 2 in the JSON, not as 1.0.
        assertEquals("livemap.setPinpoints([{\"id\":1,\"name\":\"A\",\"latitude\":1,\"longitude\":2},"
                + "{\"id\":2,\"name\":\"B\",\"latitude\":3,\"longitude\":4}])", page.lastScript());

        livemap.signInByToken("to\"ken');x(");
        // Only the double quote is escaped inside the double-quoted argument; the single quote and
        // parentheses stay as literal text within that one string.
        assertEquals("livemap.signInByToken(\"to\\\"ken');x(\")", page.lastScript());
    }
}

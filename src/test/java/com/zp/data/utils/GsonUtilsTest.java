/*
 * Tests that GsonUtils turns missing, null or unparsable input into empty arrays, null objects, ""
 * strings, 0 and false instead of throwing. Callers chain these calls on server answers without
 * checking, which is why these defaults matter.
 */
package com.zp.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The null-safety callers rely on: they chain these calls on server answers without checks. */
public class GsonUtilsTest {

    static class Item {
        String name;
    }

    /**
     * Holds an explicit JSON null under "nil", so the tests can tell a null value apart from an
     * absent key.
     */
    private static final JSONObject OBJ = GsonUtils.getJSONObject(
            "{\"list\":[1,2],\"obj\":{\"a\":1},\"str\":\"s\",\"nil\":null}");

    @Test
    public void missingArrayIsEmpty() {
        assertEquals(2, GsonUtils.getJSONArray(OBJ, "list").length());
        assertEquals(0, GsonUtils.getJSONArray(OBJ, "none").length());
        assertEquals(0, GsonUtils.getJSONArray((JSONObject) null, "list").length());
        // Text that does not parse gives an empty array, not an exception.
        assertEquals(0, GsonUtils.getJSONArray("not json").length());
        assertEquals(0, GsonUtils.getJSONArray((String) null).length());
    }

    @Test
    public void missingObjectIsNull() {
        assertEquals(1, GsonUtils.getJSONObject(OBJ, "obj").optInt("a"));
        assertNull(GsonUtils.getJSONObject(OBJ, "none"));
        // Valid JSON that is an array, not an object, still gives null.
        assertNull(GsonUtils.getJSONObject("[1]"));
        assertNull(GsonUtils.getJSONObject((String) null));
        assertNull(GsonUtils.getJSONObject((JSONObject) null, "obj"));
        assertNull(GsonUtils.getJSONObject(new JSONArray(), 0));
    }

    @Test
    public void missingValuesReadAsDefaults() {
        assertEquals("s", GsonUtils.getString(OBJ, "str"));
        assertEquals("", GsonUtils.getString(OBJ, "none"));
        assertEquals("", GsonUtils.getString((JSONObject) null, "str"));
        // An explicit null reads as the text "null", unlike an absent key, which gives "".
        assertEquals("null", GsonUtils.getString(OBJ, "nil"));
        assertEquals(0, GsonUtils.getInt(null, "n"));
        assertFalse(GsonUtils.getBoolean(OBJ, "none"));
    }

    @Test
    public void listOfBadInputIsEmpty() {
        List<Item> items = GsonUtils.getList("[{\"name\":\"a\"}]", Item.class);
        assertEquals("a", items.get(0).name);
        // An object text is not a list, so getList gives an empty list.
        assertTrue(GsonUtils.getList("{\"name\":\"a\"}", Item.class).isEmpty());
        assertTrue(GsonUtils.getList((JSONArray) null, Item.class).isEmpty());
        // The callers' chain on an answer without data: getList(getString(getJSONObject(null), "records")).
        String records = GsonUtils.getString(GsonUtils.getJSONObject((String) null), "records");
        // A null object gives "" for "records", and getList of "" is empty, so the whole chain
        // ends in an empty list.
        assertTrue(GsonUtils.getList(records, Item.class).isEmpty());
    }
}

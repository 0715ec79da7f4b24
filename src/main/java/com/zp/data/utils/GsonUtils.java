package com.zp.data.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe reading and writing of org.json values, and Gson lists.
 * A missing object (bad text, missing key, null input) is null; a missing array is an empty
 * array, so callers can loop over length(); missing strings are "" (a JSON null reads as "null",
 * which callers check for); missing numbers and flags are 0 and false.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static JSONObject getJSONObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONArray getJSONArray(String json) {
        if (json == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        JSONArray array = object == null ? null : object.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    public static String getString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }

    public static String getString(JSONArray array, int index) {
        return array == null ? "" : array.optString(index);
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        return object != null && object.optBoolean(key);
    }

    /** Parses a JSON array text into a list; bad or missing text gives an empty list. */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public static <T> List<T> getList(JSONArray array, Class<T> clazz) {
        return getList(array == null ? null : array.toString(), clazz);
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONArray array, Object value) {
        array.put(value);
    }
}

/*
 * Wraps one SharedPreferences file, which initSP must open before any read or write, since sp
 * stays null until then.
 */
package com.quavonex.chazhijia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: a value is stored by the type of the value given, and read back by the
 * type of the default given.
 */
public class SpUtils {

    private static SharedPreferences sp;

    public static void initSP(Context context) {
        sp = context.getSharedPreferences("chazhijia", Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are kept as text: a Double 1.5 is stored as "1.5", and null as "".
            editor.putString(key, value == null ? "" : value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default lands here; reading a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}

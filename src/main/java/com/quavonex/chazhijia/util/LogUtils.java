package com.quavonex.chazhijia.util;

import android.util.Log;

/**
 * Debug logging under one tag; logInit(true) would also keep the log in a file, which this app
 * does not ask for.
 */
public class LogUtils {

    private static final String TAG = "chazhijia";

    public static void logInit(boolean saveToFile) {
    }

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}

package com.quavonex.chazhijia.util;

import android.content.Context;

import com.quavonex.chazhijia.App;

import java.util.Collection;

public class Utils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Closes every screen of the app.
     */
    public static void appExit(Context context, boolean isBackground) {
        App.getInstance().finishAll();
    }
}

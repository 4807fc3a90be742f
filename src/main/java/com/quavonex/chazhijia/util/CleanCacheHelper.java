/*
 * Reports and clears the app's cache for the settings screen. getTotalCacheSize adds up the bytes
 * under the internal cache directory and App's external cache directory, counting subfolders
 * through size. Clearing is left to FileUtils.clearAllCache.
 */
package com.quavonex.chazhijia.util;

import android.content.Context;

import com.quavonex.chazhijia.App;

import java.io.File;
import java.util.Locale;

/**
 * The settings screen's cache entry: the size of the app's cache folders (internal, and the external
 * one from App), and clearing them.
 */
public class CleanCacheHelper {

    public static String getTotalCacheSize(Context context) {
        // A missing directory adds 0, so the total still works when only one cache exists.
        long size = size(context.getCacheDir()) + size(new File(App.getInstance().getBaseAppCacheDir()));
        // Below 1 MiB the size is shown in KB: 524288 bytes give "512.00KB", while 3145728 bytes
        // give "3.00MB".
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }

    public static void clearAllCache(Context context) {
        FileUtils.clearAllCache(context);
    }

    /**
     * Walks folders recursively, counting file lengths only; a null listFiles result counts as
     * empty.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }
}

/*
 * Asks the package manager for the application info of a package name; its NameNotFoundException
 * means the app is not installed.
 */
package com.quavonex.chazhijia.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * Whether the app of that package is installed.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

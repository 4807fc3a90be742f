/*
 * Reads the status bar height from the platform dimension resource, 0 when it is missing.
 */
package com.quavonex.chazhijia.util.statusBar;

import android.content.Context;
import android.view.View;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view's content below the status bar.
     */
    public static void setPaddingSmart(Context context, View view) {
        // Adds to the padding already there, so a second call pushes the content down by another
        // status bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}

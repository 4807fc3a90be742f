/*
 * Shows toasts on the application context, from a text or a string resource; null or empty text
 * shows nothing.
 */
package com.quavonex.chazhijia.util;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.quavonex.chazhijia.App;

public class ToastUtil {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The resource is resolved through the application first.
     */
    public static void showShort(@StringRes int msg) {
        showShort(App.getInstance().getString(msg));
    }

    public static void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.getInstance(), msg, duration).show();
        }
    }
}

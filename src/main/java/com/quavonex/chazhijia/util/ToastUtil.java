package com.quavonex.chazhijia.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavonex.chazhijia.App;

public class ToastUtil {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showShort(App.getInstance().getString(resId));
    }

    public static void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.getInstance(), msg, duration).show();
        }
    }
}

package com.quavonex.chazhijia.util;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.TextView;

import com.quavonex.chazhijia.App;

import java.util.Collection;

public class Utils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Binds a recycled input to its item: the watcher kept for the item it showed before is taken
     * off first, so the text (set when not null) reaches no other item, then the item's own watcher
     * is put on and kept under the input's id.
     */
    public static void rebindWatcher(TextView input, CharSequence text, TextWatcher watcher) {
        Object old = input.getTag(input.getId());
        if (old instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) old);
        }
        if (text != null) {
            input.setText(text);
        }
        input.addTextChangedListener(watcher);
        input.setTag(input.getId(), watcher);
    }

    /**
     * Closes every screen of the app.
     */
    public static void appExit(Context context, boolean isBackground) {
        App.getInstance().finishAll();
    }
}

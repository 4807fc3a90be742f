/*
 * Watches the activity's content view after every layout pass, compares the window's visible
 * bottom with the root view height, and calls the listener only when the keyboard state changes.
 * Listening starts as soon as the observer is made; hideKeyboard is a separate helper using the
 * view's window token.
 */
package com.quavonex.chazhijia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard of an activity shows or hides, from the height its window has left
 * for the content.
 */
public class KeyboardStateObserver {
    private final View content;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::check);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void check() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screen = content.getRootView().getHeight();
        // The keyboard takes at least a quarter of the screen.
        boolean now = screen - visible.bottom > screen / 4;
        // With root height 2000 and visible bottom 1200 the gap is 800, above 2000 / 4 = 500, so
        // shown; an unchanged state raises no call.
        if (now != shown && listener != null) {
            if (now) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
        // Updated even with no listener, so one set later hears only later changes.
        shown = now;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}

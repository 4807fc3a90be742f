package com.quavonex.chazhijia.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Changes a view's size or margins from code. The first argument names the kind of the view's
 * parent; every parent used here takes margin layout params, so it changes nothing.
 */
public class DynamicSetUpView {

    /**
     * Sets the height and width (pixels, or the LayoutParams constants).
     */
    public static void DynamincHW(int parentType, View view, int height, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * Sets the margins in pixels.
     */
    public static void DynamincMargins(int parentType, View view, int top, int bottom, int left, int right) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }
}

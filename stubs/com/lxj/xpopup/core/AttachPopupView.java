// Stand-in for XPopup's AttachPopupView (not served): a popup placed just below (or above) the builder's atView,
// with no dimming.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
        setBackgroundColor(0);
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (atView == null) {
            return;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int x = at[0] - me[0];
        int y = at[1] - me[1];
        if (x + atView.getWidth() / 2 > getWidth() / 2) {
            x += atView.getWidth() - content.getWidth();
        }
        int below = y + atView.getHeight();
        boolean above = popupPosition == PopupPosition.Top
                || popupPosition != PopupPosition.Bottom && below + content.getHeight() > getHeight();
        content.setTranslationX(Math.max(0, Math.min(x, getWidth() - content.getWidth())));
        content.setTranslationY(above ? y - content.getHeight() : below);
    }
}

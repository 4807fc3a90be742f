/*
 * Lets user swiping on a ViewPager be switched off. While the flag is set, the pager neither
 * intercepts nor handles touch events, so touches go on to the page content, and pages can still
 * be changed from code.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoTouchViewPager extends ViewPager {
    /**
     * Starts true, so swiping is off until setNoTouch(false) is called.
     */
    private boolean noTouch = true;

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isNoTouch()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves child views free to receive the whole touch stream.
        if (isNoTouch()) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);

    }

    public boolean isNoTouch() {
        return noTouch;
    }

    public void setNoTouch(boolean noTouch) {
        this.noTouch = noTouch;
    }
}

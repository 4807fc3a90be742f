/*
 * Cycles through a list of views one at a time, sliding each in vertically at a set interval.
 * setViews replaces the children, attaches click handlers that report each view's index and starts
 * flipping, and start and stop resume or halt the cycle.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.quavonex.chazhijia.R;

import java.util.List;

public class HeadLineView extends ViewFlipper {
    private Context content;
    /**
     * The flip interval in milliseconds, applied during construction and replaced by setInterval.
     */
    private int Interval=2000;

    public HeadLineView(Context context) {
        super(context);
        init(context);
    }

    public HeadLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        content=context;
        // Applies the default interval during construction. A later setInterval changes the
        // field and passes the new value to the flipper.
        setFlipInterval(Interval);
        setInAnimation(context, R.anim.slide_up_to_down_in);
        setOutAnimation(context, R.anim.slide_up_to_down_out);
    }

    public void setInterval(int interval) {
        Interval = interval;
        setFlipInterval(interval);
    }

    public void setViews(List<View> views) {
        // A null or empty list returns at once, leaving the current children and the flipping
        // state unchanged.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The index is captured per view. The listener field is read at click time, so
            // setOnItemClickListener also works after setViews.
            int finalposition=i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(finalposition,views.get(finalposition));
                    }
                }
            });
            addView(views.get(i));
        }
        // Flipping starts only after every view has been added.
        startFlipping();
    }


    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void start() {
        startFlipping();
    }
    public void stop() {
        stopFlipping();
    }

}

/*
 * Clips the image to a shape with a straight top and a bottom edge that bows upward in the middle,
 * then lets ImageView draw inside that clip. The curve depth comes from mArcHeight, which holds a
 * density-converted pixel value.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavonex.chazhijia.util.DisplayUtil;

public class ArcImageView extends ImageView {
    /**
     * The clip path uses this value as the rise of the bottom curve at its centre. The control
     * point sits 2 × mArcHeight above the bottom.
     */
    private int mArcHeight = DisplayUtil.dip2px(10);

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final String TAG = "ArcImageView";

    @Override
    protected void onDraw(Canvas canvas) {
        // 设置画布抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 裁剪 bitmap
        // 定义path用于绘制裁剪路径
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        // The quadratic curve's midpoint is 0.25·h + 0.5·(h − 2a) + 0.25·h = h − a. For example,
        // with h = 200 and a = 30, the control y is 140 and the edge peaks at y = 170. Clipping
        // happens before super.onDraw, so the drawable is cut to the path.
        path.quadTo(getWidth() / 2, getHeight() - 2 * mArcHeight, getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        // 裁剪画布
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

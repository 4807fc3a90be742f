/*
 * Draws a fixed-size rounded pill that shows the current banner page as "n/total". The constructor
 * converts the dp sizes to pixels once, and onMeasure and onDraw reuse them.
 */
package com.quavonex.chazhijia.ui.homeModule.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    public NumIndicator(Context context) {this(context, null);}

    public NumIndicator(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(12));
        // Centre alignment makes drawText treat its x argument as the text's midpoint, and onDraw
        // passes half the width.
        mPaint.setTextAlign(Paint.Align.CENTER);
        width= (int) BannerUtils.dp2px(40);
        height=(int) BannerUtils.dp2px(20);
        radius=(int) BannerUtils.dp2px(20);
    }


    private int width, height, radius;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no pages, the size from super.onMeasure is kept.
        if (config.getIndicatorSize() < 1) return;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectF = new RectF(0, 0, width, height);
        // A translucent dark background is painted first, and the text goes on top of it in white.
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // The position is zero-based, so page 0 of 5 reads "1/5".
        String content = (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // The baseline sits at 70% of the height; e.g. a height of 20 puts it at 14, which roughly
        // centres the glyphs vertically.
        canvas.drawText(content, width / 2, (float) (height * 0.7), mPaint);
    }
}

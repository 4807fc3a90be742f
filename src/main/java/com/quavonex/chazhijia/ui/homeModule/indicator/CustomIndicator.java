/*
 * Draws the banner's page indicator as a row of rounded bars, using the shared config of the base
 * indicator. onMeasure sizes the row and onDraw paints it. The bar at the current position gets
 * the selected colour and width, and the others get the normal ones. With one page or none, both
 * methods return early and no bars are drawn.
 */
package com.quavonex.chazhijia.ui.homeModule.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CustomIndicator extends BaseIndicator {
    Context context;
    public CustomIndicator(Context context) {this(context,null); this.context=context;}

    public CustomIndicator(Context context, AttributeSet attrs) {this(context,attrs,0);}

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {super(context,attrs,defStyleAttr);}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // When this returns early, the size set by super.onMeasure stays in place.
        if (count <= 1) {

            return;

        }
        // Reserves the selected width for every bar plus one gap between each pair; e.g. 3 pages,
        // spacing 10 and selected width 20 give 10*2 + 20*3 = 80 px.
        int measuredWidth = (int) (config.getIndicatorSpace() * (count - 1) + config.getSelectedWidth() * 1 * count);

        setMeasuredDimension(measuredWidth, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // Bars are laid out left to right from x = 0; e.g. normal width 10, selected width 20,
        // spacing 5 and current page 1 give bars at 0–10, 15–35 and 40–50.
        float left = 0;
        for (int index = 0; index < count; index++) {

            mPaint.setColor(config.getCurrentPosition() == index ? config.getSelectedColor() : config.getNormalColor());
            RectF rectF = new RectF(left,
                    0,
                    left + (config.getCurrentPosition() == index ? config.getSelectedWidth() : config.getNormalWidth()),
                    config.getHeight());
            // Next left edge moves past this bar's width plus spacing.
            left += (config.getCurrentPosition() == index ? config.getSelectedWidth() : config.getNormalWidth())
                    + config.getIndicatorSpace();

            canvas.drawRoundRect(rectF,
                    config.getRadius(), config.getRadius(),
                    mPaint);
        }
    }
}

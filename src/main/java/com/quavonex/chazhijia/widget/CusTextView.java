/*
 * Shortens its text during drawing: when the text runs past the first visible line, it keeps the
 * characters that fit minus four and appends "...".
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CusTextView extends AppCompatTextView {
    public CusTextView(Context context) {
        super(context);
    }

    public CusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int end = getLayout().getLineVisibleEnd(0);
        if (text.length() > end && end >= 4) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text.subSequence(0, end - 4)).append("...");
            setText(spannableStringBuilder);
        }
        super.onDraw(canvas);
    }
}

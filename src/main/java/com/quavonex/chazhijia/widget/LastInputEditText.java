/*
 * Keeps the caret at the end of the text: whenever the selection collapses to a single point, it
 * moves to the text length, while range selections stay as they are.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // selStart == selEnd means a bare caret rather than a range. For example, tapping at
        // offset 2 in "hello" moves the caret to 5.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}

package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.quavonex.chazhijia.widget.edittext.ClearEditText;

/**
 * A text field with its clear icon (the phone field of the password reset).
 */
public class EditViewDrawable extends ClearEditText {

    public EditViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

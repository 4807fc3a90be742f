/*
 * An EditText that shows a clear icon in the right-hand drawable slot only while it has focus and
 * holds text; tapping the icon empties the field and tells the Listener. In init, the view
 * installs itself as its own touch and focus listener through super. The public setters only store
 * the caller's listeners, which are forwarded to after the view's own handling. Text changes come
 * back through a TextWatcherAdapter into onTextChanged. setFilter optionally installs an
 * InputFilter that keeps only allowed characters and caps length at getMaxEms(), treated as a
 * character count.
 */
package com.quavonex.chazhijia.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.DisplayUtil;

/**
 * Description:带删除按钮的EditText
 */

public class ClearEditText extends KeyboardEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    public interface Listener {
        void didClearText();
    }

    /**
     * Caller-supplied listeners. The overridden setters store them here instead of installing
     * them, and onTouch and onFocusChange forward to them after their own handling.
     */
    private OnFocusChangeListener focusChangeListener;
    private OnTouchListener touchListener;

    /**
     * Kept even while hidden, so setClearIconVisible can put it back into the right slot.
     */
    private Drawable clearIcon;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener f) {
        this.focusChangeListener = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Slot 2 is the right drawable, and it is non-null only while the icon is shown. The hit
        // test takes the strip of icon width left of the right padding; for example, width 300,
        // padding 20 and icon 40 count a touch as a click when x > 240.
        if (getCompoundDrawables()[2] != null) {
            boolean isClicked = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            if (isClicked) {
                // DOWN and MOVE on the icon are consumed as well, so the gesture stays here, but
                // the text is cleared only on UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    this.setText("");
                    if (listener != null) {
                        listener.didClearText();
                    }
                }
                return true;
            }
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        } else {
            return false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(EditText view, String text) {
        // Limited to the focused state so that setting text on an unfocused field does not reveal
        // the icon.
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }

    private void init() {
        // Uses a right drawable given in XML if there is one, otherwise the default. setBounds is
        // required because setCompoundDrawables draws with the bounds as already set.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(getDefaultClearIconId());
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);

        // super is needed because this class's own setOnTouchListener and setOnFocusChangeListener
        // only store the listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(new TextWatcherAdapter(this, this));
    }


    /**
     * Allowed characters, read by inputFilter. setFilter sets it before the filter is installed.
     */
    String FilterStr = null;

    InputFilter inputFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            int textLenth = ClearEditText.this.getText().toString().length();//原先文本长度
            // This branch handles a non-empty insertion whose replaced range starts at 0. It keeps
            // each source character found in FilterStr, in order.
            if (end != 0 && dend == 0 && source.length() != 0) {
                StringBuilder sb = new StringBuilder();
                for (char c : source.toString().toCharArray()) {
                    if (FilterStr.indexOf(c) != -1) {
                        sb.append(c);
                    }
                }

                int length = dest.toString().length();

                // dest already holds getMaxEms() characters or more, so the insertion is dropped.
                if (length >= getMaxEms()){
                    return "";
                }

                if (sb.toString().equals(ClearEditText.this.getText().toString())){
                    return sb.toString();
                }

                // The insertion is trimmed to the remaining room. For example, with max 11, dest
                // length 8 and sb "12345", the condition 5+8 ≥ 11 and 3 ≤ 5 holds, so sb becomes
                // "123".
                if ((end + length) >= getMaxEms() && getMaxEms() - length <= sb.length()) {
                    sb.setLength(getMaxEms() - length);
                }

                return sb.toString();
            } else {
                CharSequence s = source;
                // In this branch the whole source must appear as one contiguous run in FilterStr,
                // or it is replaced by an empty string.
                if (FilterStr.indexOf(source.toString()) == -1) {
                    s = "";
                }


                // The limit here uses the field's current text length rather than dest.
                if (textLenth >= getMaxEms()) {
                    return "";
                } else {
                    if ((end + textLenth >= getMaxEms()) && getMaxEms() - textLenth <= s.length()) {
                        s = s.subSequence(0, getMaxEms() - textLenth);
                    }
                    return s;
                }
            }
        }
    };

    /**
     * A null string is ignored. Otherwise the filter array is replaced, so any earlier filters on
     * this view are dropped. Returns this for chaining.
     */
    public ClearEditText setFilter(String str) {
        if (str == null) {
            return ClearEditText.this;
        }
        FilterStr = str;
        this.setFilters(new InputFilter[]{inputFilter});
        return ClearEditText.this;
    }


    /**
     * Swaps only the right drawable and keeps the other three. Padding becomes 11dp when the icon
     * is shown; when it is hidden, the current padding is re-applied.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        int common = DisplayUtil.dip2px(11);
        int paddingRight = visible ? common : getCompoundDrawablePadding();
        setCompoundDrawablePadding(paddingRight);
    }

    private int getDefaultClearIconId() {
        return R.drawable.ic_edit_close;
    }

}

/*
 * Adapts TextWatcher to a one-method listener that gets the edited view and its full text as a
 * String; only onTextChanged forwards, and the other two callbacks do nothing.
 */
package com.quavonex.chazhijia.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells the listener the edit text's whole new text after each change.
 */
public class TextWatcherAdapter implements TextWatcher {

    /**
     * Passed back with each change, so one listener can serve several fields.
     */
    private final EditText view;
    private final TextWatcherListener listener;

    public interface TextWatcherListener {
        void onTextChanged(EditText view, String text);
    }

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s already holds the whole updated text, so start, before and count are not needed; this
        // also runs on setText, not just on typing.
        listener.onTextChanged(view, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Builds an input filter that strips the characters of one pattern from typed or pasted text and
 * appends it to an EditText's existing filters.
 */
package com.quavonex.chazhijia.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Input filters for text fields.
 */
public class FilterUtils {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /**
     * Adds a filter (after the field's own) that drops typed special characters.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        // Copied with one free slot so the filters already set, such as a length limit, keep
        // running first.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = SPECIAL.matcher(text).replaceAll("");
            // Null keeps the input as typed; otherwise the stripped text replaces it, e.g. "a@b"
            // becomes "ab".
            return kept.equals(text) ? null : kept;
        };
        editText.setFilters(all);
    }
}

/*
 * Replaces the platform's password dots with a view of the text in which every character reads as
 * '*', while the length follows the real text.
 */
package com.quavonex.chazhijia.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows each character of a password as '*'.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Wraps the source without copying, so the shown length tracks later edits.
        return new Stars(source);
    }

    private static class Stars implements CharSequence {
        private final CharSequence source;

        Stars(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices stay masked, and toString gives stars too, so copied text shows no password
            // characters.
            return new Stars(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                b.append('*');
            }
            return b.toString();
        }
    }
}

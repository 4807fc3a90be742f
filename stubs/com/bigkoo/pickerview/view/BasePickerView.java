// Stand-in for Android-PickerView's BasePickerView (not served): the picker's frame, a dimmed full-size layer with
// the picker at its bottom, shown in a Dialog (dialog mode) or over the decor view (the activity's content by
// default); a tap outside the picker or Back closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final PickerOptions options;
    private final FrameLayout rootView;
    final FrameLayout contentContainer;
    private Dialog dialog;

    BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        contentContainer = new FrameLayout(options.context);
        contentContainer.setBackgroundColor(0xffffffff);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (options.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(rootView, full);
            }
            dialog.show();
        } else {
            if (options.decorView == null) {
                options.decorView = ((Activity) options.context).findViewById(android.R.id.content);
            }
            options.decorView.addView(rootView, full);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog in dialog mode once shown, otherwise null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's own area inside the full-size layer (its LayoutParams are FrameLayout's). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

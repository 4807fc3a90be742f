package com.quavonex.chazhijia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.R;

/**
 * Confirm dialog with a message and two buttons: the left one calls {@link OnCallBack#onCancel},
 * the right one {@link OnCallBack#onConfirm} (the callers dismiss it). Style 2 also shows the title.
 * It is {@link CommonDialog4} (title, message, confirm button, callback) with a left button
 * instead of the close icon.
 */
public class CommonDialog extends CommonDialog4 {
    private String left;
    private int style = 1;
    private TextView tvLeft;
    private View tvTitle;

    public CommonDialog(Context context) {
        super(context);
        left = context.getString(R.string.widget_cancel_str);
        sumbit(context.getString(R.string.widget_confirm_str));
    }

    @Override
    public View onCreateView() {
        View view = super.onCreateView();
        view.findViewById(R.id.iv_norm4_del).setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.tv_norm4_title);
        tvLeft = view.findViewById(R.id.tv_norm4_cancel);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        tvLeft.setText(left);
        tvTitle.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
    }

    public CommonDialog leftContent(String left) {
        this.left = left;
        return this;
    }

    public CommonDialog rightContent(String right) {
        sumbit(right);
        return this;
    }

    public CommonDialog setStyle(int style) {
        this.style = style;
        return this;
    }
}

/*
 * Runs an image-code check in a dialog. The dialog shows the image at imgUrl and the user types
 * the code into a text field. On submit, the typed text is compared with the expected code without
 * regard to case, and the result is reported through onConfirm(boolean). Tapping the image asks
 * the caller to refresh it through onRefresh, and the close icon simply dismisses the dialog.
 */
package com.quavonex.chazhijia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

public class CommonDialog3 extends BaseDialog {
    private ImageView ivYZ;
    private TextView tvSumbit;
    private ImageView ivCancel;
    private EditText edYZ;
    private String title = "安全验证";
    private String imgUrl;
    OnCallBack callBack;
    /**
     * Expected answer, supplied through code() and lowercased in place at each submit.
     */
    private String code;
    private TextView mTitle;

    public CommonDialog3(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    private Context mContext;

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm3, null);
        tvSumbit = inflate.findViewById(R.id.tv_sumbit);
        ivCancel = inflate.findViewById(R.id.iv_norm3_del);
        ivYZ = inflate.findViewById(R.id.tv_norm3_yz);
        edYZ = inflate.findViewById(R.id.ed_norm3_yz);
        mTitle = inflate.findViewById(R.id.mTitle);
        ivYZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Refreshing is left entirely to the callback; the dialog changes neither the
                    // image nor code here.
                    callBack.onRefresh();
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without notifying the callback.
                dismiss();
            }
        });
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edYZ.getText().toString();
                // Empty input shows a hint toast and returns before any comparison, so the
                // callback is not called.
                if (StringUtil.isNullOrEmpty(s)) {
                    ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_hint_str));
                    return;
                }
                boolean same = false;
                // Both sides are lowercased, so "aB3x" typed against code "AB3X" becomes "ab3x"
                // equals "ab3x", giving true. Spaces are not trimmed, so " ab3x" gives false.
                String ed_img_code = s.toLowerCase();
                // Requires code() to have been given a non-null value before submit is tapped.
                code = code.toLowerCase();
                if (ed_img_code.equals(code)) {
                    same = true;
                }
                // The dialog stays open whether or not the codes match; the callback decides what
                // happens next.
                if (callBack != null) {
                    callBack.onConfirm(same);
                }


            }
        });

        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        mTitle.setText(title);
        // Image loading is delegated to GlideUtils.
        GlideUtils.toImg(imgUrl, ivYZ);
    }


    public CommonDialog3 imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /**
     * Must be set before the user submits, since the submit handler compares against it.
     */
    public CommonDialog3 code(String code) {
        this.code = code;
        return this;
    }


    public CommonDialog3 title(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog3 setCancelableFlag(boolean flag) {
        setCancelable(false);
        return this;
    }

    public CommonDialog3 setCanceledOnTouchOutsideFlag(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }


    public void setOnCallBack(OnCallBack onCallBack) {
        this.callBack = onCallBack;
    }


    public interface OnCallBack {
        void onCancel();

        void onConfirm(boolean same);

        void onRefresh();
    }
}

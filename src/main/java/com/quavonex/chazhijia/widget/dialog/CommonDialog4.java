/*
 * Shows a message dialog with a title, body text, configurable confirm-button text and a close
 * icon that can be hidden. Setters store values that setUiBeforShow copies into the views. The
 * exception is hideClose, which is read while onCreateView builds the view. Confirm dismisses the
 * dialog and then calls onConfirm, while the close icon only dismisses.
 */
package com.quavonex.chazhijia.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.quavonex.chazhijia.R;

public class CommonDialog4 extends BaseDialog {
    private TextView tvSumbit;
    /**
     * Empty-string defaults make unset fields show blank text.
     */
    private String content = "";
    private String title = "";
    private String sumbit = "";
    private ImageView ivClose;
    OnCallBack callBack;
    private TextView tvContent;
    /**
     * Read only in onCreateView, so hideClose must be called before the view is created to take
     * effect.
     */
    private boolean mIsHindeClose;
    private TextView mTitle;

    public CommonDialog4(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    private Context mContext;

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm4, null);
        tvSumbit = inflate.findViewById(R.id.tv_norm4_confirm);
        tvContent = inflate.findViewById(R.id.tv_norm4_content);
        ivClose = inflate.findViewById(R.id.iv_norm4_del);
        mTitle = inflate.findViewById(R.id.tv_norm4_title);
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first and only then notifies the callback.
                dismiss();
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        if (mIsHindeClose) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            ivClose.setVisibility(View.INVISIBLE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon does not reach the callback.
                dismiss();
            }
        });
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        mTitle.setText(title);
        tvContent.setText(content);
        tvSumbit.setText(sumbit);
    }


    public CommonDialog4 title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the confirm button's label; with the default it shows blank.
     */
    public CommonDialog4 sumbit(String sumbit) {
        this.sumbit = sumbit;
        return this;
    }

    public CommonDialog4 hideClose(boolean isClose) {
        this.mIsHindeClose = isClose;
        return this;
    }

    public CommonDialog4 content(String content) {
        this.content = content;
        return this;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.callBack = onCallBack;
    }


    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }
}

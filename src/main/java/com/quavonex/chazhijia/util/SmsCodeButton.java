package com.quavonex.chazhijia.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;

/**
 * A "get code" button: the picture captcha that must be passed before an SMS code is asked for,
 * then a 60-second countdown, or the button back when the request fails.
 */
public class SmsCodeButton {

    private final TextView button;
    private CommonDialog3 dialog;

    public SmsCodeButton(TextView button) {
        this.button = button;
    }

    /**
     * Shows the captcha (or swaps it into the dialog already showing); a right answer runs send.
     */
    public void captcha(CodeBean bean, Runnable refresh, Runnable send) {
        String code = StringUtil.isFullDef(bean.getCode(), "");
        String image = StringUtil.isFullDef(bean.getImage(), "");
        if (dialog != null && dialog.isShowing()) {
            dialog.code(code);
            dialog.imgUrl(image);
            dialog.setUiBeforShow();
            return;
        }
        dialog = new CommonDialog3(button.getContext());
        dialog.code(code);
        dialog.imgUrl(image);
        dialog.setOnCallBack(new CommonDialog3.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(boolean same) {
                if (!same) {
                    ToastUtil.showShort(button.getContext().getString(R.string.get_img_code_error_str));
                    return;
                }
                send.run();
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.color_hui4));
                dialog.dismiss();
            }

            @Override
            public void onRefresh() {
                refresh.run();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The code was sent: the button counts down, its disposable kept by the presenter.
     */
    public void sent(BasePresenter<?> presenter) {
        button.setEnabled(false);
        presenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {
                button.setText(time + "s");
            }

            @Override
            public void onFinish() {
                failed();
            }
        }));
    }

    /**
     * The code was not sent, or the countdown is over: the button asks again.
     */
    public void failed() {
        button.setText(R.string.acc_get_again);
        button.setEnabled(true);
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.color_black2));
    }
}

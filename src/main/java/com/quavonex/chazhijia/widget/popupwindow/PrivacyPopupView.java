/*
 * Shows a centered consent popup whose text carries two tappable, colored, non-underlined links
 * that open in-app web pages, plus a confirm and a cancel button. onCreate builds a
 * SpannableStringBuilder over one fixed sentence and attaches click and color spans at fixed
 * character ranges. It then wires the buttons so each reports to the CallBack given in the
 * constructor or through setCallBack, then dismisses. The context must be a BaseActivity, because
 * the link handlers cast it to start WebActivity.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPopupView extends CenterPopupView {

    TextView tv_content;
    TextView tv_commit;
    TextView tv_cancel;
    CallBack callBack;
    Context mContext;


    public PrivacyPopupView(Context context, CallBack callBack) {
        super(context);
        mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_commit = findViewById(R.id.tv_commit);
        tv_cancel = findViewById(R.id.tv_cancel);

        // The span offsets below are character indices into this exact sentence: 40 to 46 covers
        // the first bracketed title and 47 to 53 the second. Any change to the wording must
        // recount them, or the links and colors land on the wrong characters.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("感谢您信任并使本APP的产品和服务，我们根据最新的法律法规、监管政策要求，更新了《用户协议》，《隐私政策》。");
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // WebActivity receives the page address under "url" and the screen caption under
                // "title". The cast throws ClassCastException if the popup was built with a
                // context that is not a BaseActivity.
                bundle.putString("url", BaseUrl.USER_INFO_URL);
                bundle.putString("title", "用户协议");
                ((BaseActivity)mContext).startActivity(WebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去下划线
            }
        }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("url", BaseUrl.PRIVACY_CLAUSE_URL);
                bundle.putString("title", "隐私政策");
                ((BaseActivity)mContext).startActivity(WebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去下划线
            }
        }, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_10973C)), 40, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_10973C)), 47, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan handlers never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(span);
        // A fully transparent highlight color (alpha 00) hides the background flash a tapped link
        // would otherwise show.
        tv_content.setHighlightColor(Color.parseColor("#00ffffff"));

        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. callBack must be non-null by the time either
                // button is tapped, since nothing guards it.
                callBack.onCommit();
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel();
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCancel();

        void onCommit();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_privacy;
    }

}

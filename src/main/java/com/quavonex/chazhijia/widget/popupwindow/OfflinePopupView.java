/*
 * Centered dialog shown after an offline payment order is created. It tells the user to pay
 * offline and then upload the payment proof in their orders for the seller to check. Each of its
 * two tappable views calls one CallBack method and then closes the dialog.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.CenterPopupView;

public class OfflinePopupView extends CenterPopupView {
    TextView tv_content,tv_commit;
    public OfflinePopupView(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack =callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_commit = findViewById(R.id.tv_commit);
        // Font tags give grey text with a green middle part. Html.fromHtml turns them into styled
        // text for the TextView.
        String str_content = "<font color='#666666'>已生成线下支付订单，请在线下支付完毕后到</font><font color='#10973C'>我的订单内上传支付凭证</font><font color='#666666'>，交由卖家审核。</font>";
        tv_content.setText( Html.fromHtml(str_content));

        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor sets callBack and it is called with no null check, so passing
                // null there would make this tap throw.
                callBack.onCommit();
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel();
                dismiss();
            }
        });
    }
    CallBack callBack;
    public void setCallBack(CallBack callBack){
        this.callBack =callBack;
    }
    public interface CallBack {
        void onCancel();
        void onCommit();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_offline;
    }
}

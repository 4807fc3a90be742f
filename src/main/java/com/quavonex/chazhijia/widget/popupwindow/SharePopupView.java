/*
 * Shows a bottom sheet with two share choices and a cancel row, capped at 80% of the window
 * height. Tapping a share row passes a type code to the CallBack (1 for ll_share_hy, 2 for
 * ll_share_pyq) and then dismisses. The cancel row only dismisses.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SharePopupView extends BottomPopupView {


    String title;
    Context context;

    LinearLayout ll_cancel;
    LinearLayout ll_share_hy;
    LinearLayout ll_share_pyq;

    CallBack callBack;

    public SharePopupView(Context mContext, CallBack callBack) {
        super(mContext);
        this.context = mContext;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ll_cancel = findViewById(R.id.ll_cancel);
        ll_share_hy = findViewById(R.id.ll_share_hy);
        ll_share_pyq = findViewById(R.id.ll_share_pyq);

        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_share_hy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback has been set, the share rows do nothing and the sheet stays
                // open.
                if (callBack != null) {
                    callBack.onCallBack(1);
                    dismiss();
                }
            }
        });
        ll_share_pyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCallBack(2);
                    dismiss();
                }
            }
        });


    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel-tall window caps the sheet at 1600 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    /**
     * Replaces the callback given to the constructor. It is read at tap time, so it can be set
     * after the popup is created.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }


    public interface CallBack {
        void onCallBack(int type);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_share;
    }

}

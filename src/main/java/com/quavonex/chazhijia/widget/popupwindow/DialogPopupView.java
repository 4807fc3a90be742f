/*
 * A centered confirm dialog whose title and two button labels come from the constructor. Each
 * button calls its matching CallBack method and then dismisses. setCallBack can replace the
 * callback before a tap. The callback must not be null when a button is pressed, because both
 * handlers call it directly.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogPopupView  extends CenterPopupView {
    public DialogPopupView(Context context,String title,String commitStr,String cancelStr,CallBack call) {
        super(context);
        mTitle = title;
        mCommit = commitStr;
        mCancel = cancelStr;
        callBack = call;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_commit = findViewById(R.id.tv_commit);
        tv_cancel = findViewById(R.id.tv_cancel);
        // The texts are applied once here, so changing mTitle, mCommit or mCancel afterwards does
        // not update the views.
        tv_title.setText(mTitle);
        tv_commit.setText(mCommit);
        tv_cancel.setText(mCancel);
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCommit();
                DialogPopupView.this.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel();
                DialogPopupView.this.dismiss();
            }
        });
    }

    TextView tv_title,tv_commit,tv_cancel;
    String mTitle,mCommit,mCancel;
    CallBack callBack;
    public void  setCallBack(CallBack call) {
        this.callBack = call;
    }

    public interface CallBack{
        void onCommit();

        void onCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_dialog;
    }
}

/*
 * A popup attached to a view with two feedback entries, each opening FeedbackActivity with a
 * typeId and the given id, then dismissing. mIsStroe selects which pair of typeIds is sent. The
 * context must be a BaseActivity, since the handlers cast it to call its startActivity(Class,
 * Bundle).
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.FeedbackActivity;
import com.lxj.xpopup.core.AttachPopupView;

public class FeedBackPopupView extends AttachPopupView {

    private Context mContext;
    private TextView tvFeedBack1;
    private TextView tvFeedBack2;
    private boolean mIsStroe = false;
    private String mId = "";

    public FeedBackPopupView(Context context, String id, boolean mIsStroe) {
        super(context);
        mContext = context;
        this.mIsStroe = mIsStroe;
        this.mId = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvFeedBack1 = findViewById(R.id.tv_popw_feedback1);
        tvFeedBack2 = findViewById(R.id.tv_popw_feedback2);
        tvFeedBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The first entry sends typeId "3" when mIsStroe is true and "1" otherwise.
                if (mIsStroe) {
                    bundle.putString("typeId", "3");
                } else {
                    bundle.putString("typeId", "1");
                }
                bundle.putString("id", mId);

                ((BaseActivity) mContext).startActivity(FeedbackActivity.class, bundle);
                dismiss();
            }
        });
        tvFeedBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The second entry sends typeId "4" when mIsStroe is true and "2" otherwise.
                if (mIsStroe) {
                    bundle.putString("typeId", "4");
                } else {
                    bundle.putString("typeId", "2");
                }
                bundle.putString("id", mId);
                ((BaseActivity) mContext).startActivity(FeedbackActivity.class, bundle);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popw_feedback;
    }

}

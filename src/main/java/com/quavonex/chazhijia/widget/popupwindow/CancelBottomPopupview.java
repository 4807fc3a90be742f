/*
 * A bottom sheet listing cancellation reasons as radio buttons, with a confirm button. Picking a
 * row marks it checked through the adapter, stores its text in reasonStr and passes that to the
 * helper that owns the confirm button. Confirm clears the marks and hands reasonStr to OnCallBack.
 * The adapter receives mList itself, so adapter positions index mList directly.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CancelBottomPopupview extends BottomPopupView {
    private Context mContext;
    private List<DataCheck> mList;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;

    public CancelBottomPopupview(Context context) {
        super(context);
        mContext = context;
        // Holds the caller's DataCheck objects in a new list. Check flags written by the adapter
        // therefore land on the same objects the caller holds.
        mList = new ArrayList<>();
    }

    public CancelBottomPopupview(Context context, List<DataCheck> list) {
        super(context);
        mContext = context;
        mList = new ArrayList<>();
        if (list != null)
            mList.addAll(list);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivColse = findViewById(R.id.iv_dialog_cancel_close);
        RecyclerView recyclerView = findViewById(R.id.rec_dialog_cancel);
        TextView btnConfirm = findViewById(R.id.tv_dialog_cancel_confirm);
        // The helper receives the current reason here and again after every pick.
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(btnConfirm);
        editTextListenActivateBtnHelper.setStrs(reasonStr);

        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A grid with one column, which gives a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setHasFixedSize(true);
        CancelBottomlAdapter adapter = new CancelBottomlAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on the radio button arrive here, since the adapter registers just
                    // that child.
                    case R.id.rb_item_dialog_cancel_reason:
                        adapter.setCheck(position);
                        reasonStr = mList.get(position).getStr();
                        editTextListenActivateBtnHelper.setStrs(reasonStr);
                        break;
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback, confirm does nothing and the popup stays open. Clearing the
                // marks first leaves every item unchecked, while reasonStr keeps the last pick.
                if (callBack != null) {
                    adapter.setCheck(-1);
                    callBack.onConfirm(reasonStr);
                    dismiss();
                }
            }
        });
    }

    private OnCallBack callBack;
    private String reasonStr;

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diaolog_cancel_bottom;
    }

    public interface OnCallBack {
        void onConfirm(String reason);
    }
}

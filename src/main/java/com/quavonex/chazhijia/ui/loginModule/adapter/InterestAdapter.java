/*
 * Shows each top-level category as a title above a nested, wrapping list of its sub-items. It also
 * gathers the chosen sub-item ids from all categories into one shared list of at most three. Every
 * bind creates a fresh InterestChildAdapter. That adapter's callback adds or removes the id,
 * stores the new count in SpUtils under "selectClassSize" (which the child reads to refuse more
 * picks), then passes the whole list to mCallBack. setOnCallBack must be called before any tap.
 */
package com.quavonex.chazhijia.ui.loginModule.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseQuickAdapter<BusinessCat.ListBean, BaseViewHolder> {
    /**
     * A single list shared by every row. setSelectData swaps in a different list, and later taps
     * change that one.
     */
    List<String> selectData = new ArrayList<>();
    /**
     * Reassigned on every convert, so it only refers to the child adapter of the most recently
     * bound row.
     */
    InterestChildAdapter mAdapter;
    private CallBack mCallBack;

    public InterestAdapter(List<BusinessCat.ListBean> data) {
        super(R.layout.item_interest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCat.ListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        manager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        // A new child adapter is made on each bind. Selection survives rebinding only because it
        // is stored in each sub-item bean.
        mAdapter = new InterestChildAdapter(item.getSecondlist());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnCallBack(new InterestChildAdapter.CallBack() {
            @Override
            public void onCallBack(String id, boolean isSelected) {
                if (isSelected) {
                    // For example, with two ids stored, a third add makes the size 3 and stores
                    // "3". A fourth only shows the toast and leaves the list alone, yet mCallBack
                    // below is still called.
                    if (selectData.size() < 3) {
                        selectData.add(id);
                        SpUtils.setParam("selectClassSize", selectData.size() + "");
                        int size = selectData.size();
                    } else {
                        ToastUtil.showShort("多了");
                    }
                } else {
                    // Removes the first equal string. If the id is absent, nothing changes, but
                    // the count is rewritten anyway.
                    selectData.remove(id);
                    SpUtils.setParam("selectClassSize", selectData.size() + "");
                }
                // Runs on every toggle, including a refused one. It throws if setOnCallBack was
                // never called.
                mCallBack.onCallBack(selectData);
            }
        });
    }

    /**
     * Returns the live shared list, not a copy.
     */
    public List<String> getSelectData() {
        return selectData;
    }

    public void setSelectData(List<String> selectData) {
        this.selectData = selectData;
    }

    public void setOnCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void onCallBack(List<String> selectList);
    }

    public void setmCallBack() {
    }
}

/*
 * Renders a goods specification picker as nested lists. Each outer row shows one spec group's name
 * and hosts a three-column grid driven by GoodsSpecs2Adapter. The first bind of a row builds that
 * inner adapter and its click handler; later binds of a recycled row only hand it the new group's
 * items. Tapping an option marks it selected within its group and reports the group position and
 * the option's item_id through onChangeCallback.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class GoodsSpecs1Adapter extends BaseQuickAdapter<SpecsBeanItem, BaseViewHolder> {
    /**
     * Optional listener; taps still update the selection when it is null.
     */
    private onChangeCallback mCallback;

    public GoodsSpecs1Adapter(List<SpecsBeanItem> data) {
        super(R.layout.item_goods_specs, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecsBeanItem item) {
        TextView textView = helper.getView(R.id.tv_item_goods_specs);
        RecyclerView recyclerView = helper.getView(R.id.rec_item_goods_specs);
        textView.setText(StringUtil.isFullDef(item.getSpecname()));
        initAdapter(helper, recyclerView);

    }

    private void initAdapter(BaseViewHolder helper, RecyclerView recyclerView) {
         // pos is used only to build the inner adapter on first bind; the click listener below
         // reads the holder's current position so it follows the group it is bound to now.
         int pos=helper.getLayoutPosition();
        // A holder's RecyclerView keeps its adapter across rebinds, so a null adapter means this
        // view is new; building the grid only then avoids stacking a fresh adapter and listener on
        // every rebind.
        if (recyclerView.getAdapter()==null){
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            GoodsSpecs2Adapter goodsSpecs2Adapter=new GoodsSpecs2Adapter(mData.get(pos).getSpecitem());
            goodsSpecs2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId()==R.id.tv_item_goods_specs2){
                        int curPos = helper.getLayoutPosition();
                        String id = mData.get(curPos).getSpecitem().get(position).getItem_id();
                        // Selection is applied before the callback, so a listener reading the
                        // inner data already sees the new choice.
                        goodsSpecs2Adapter.toSelect(position);
                        if (mCallback!=null) {
                            mCallback.Click(curPos, id);
                        }
                    }
                }
            });
            recyclerView.setAdapter(goodsSpecs2Adapter);
        }else {
            // Recycled row: reuses the existing inner adapter and replaces its data with this
            // group's items, keeping the listener built on first bind.
            List<SpecitemBean> specitem = getData().get(helper.getLayoutPosition()).getSpecitem();
            ((GoodsSpecs2Adapter) recyclerView.getAdapter()).setNewData(specitem);
        }
    }

    public void setmCallback(onChangeCallback mCallback) {
        this.mCallback = mCallback;
    }
    /**
     * Click receives the outer group position and the chosen option's item_id, e.g. Click(1, "42")
     * after tapping an option with that id in the second group.
     */
    public interface onChangeCallback{
        void Click(int pos,String id);
    }
}

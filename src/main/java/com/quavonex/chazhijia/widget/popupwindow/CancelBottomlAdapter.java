/*
 * Binds each DataCheck to a radio button showing its text and check state. Selection is kept in
 * the items' own check flags: setCheck clears every item, then marks one, and redraws.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.DataCheck;

import java.util.List;

public class CancelBottomlAdapter extends BaseQuickAdapter<DataCheck, BaseViewHolder> {
    private int defItem = -1;

    public CancelBottomlAdapter(List<DataCheck> data) {
        super(R.layout.item_cancel_bottom, data);
    }

    public void setDefSelect(int pos) {
        defItem = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DataCheck dataSameBean) {
        RadioButton radioButton = viewHolder.getView(R.id.rb_item_dialog_cancel_reason);
        // Registers the child click so the host's OnItemChildClickListener receives radio taps
        // with the row position.
        viewHolder.addOnClickListener(R.id.rb_item_dialog_cancel_reason);
        radioButton.setText(dataSameBean.getStr());
        radioButton.setChecked(dataSameBean.isCheck());
    }

    /**
     * A negative p leaves every item unchecked. A non-negative p must be below the item count.
     */
    public void setCheck(int p){
                    for (int i=0;i<getData().size();i++){
                        getData().get(i).setCheck(false);
                    }
                    if (p>=0)
                        getData().get(p).setCheck(true);
                    notifyDataSetChanged();
    };
}

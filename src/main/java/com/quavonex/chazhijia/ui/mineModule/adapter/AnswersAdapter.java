/*
 * Binds each AnswerBeanItem to an item_answer row, putting its problem text in the question view
 * and its answer text in the answer view, each passed through StringUtil.isFullDef first.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.AnswerBeanItem;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class AnswersAdapter extends BaseQuickAdapter<AnswerBeanItem,BaseViewHolder> {
    public AnswersAdapter(List<AnswerBeanItem> data) {
        super(R.layout.item_answer,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBeanItem item) {
        TextView tvQuestion= helper.getView(R.id.tv_item_answer_q);
        TextView tvAnswer= helper.getView(R.id.tv_item_answer_a);
        String q = StringUtil.isFullDef(item.getProblem());
        String a = StringUtil.isFullDef(item.getAnswer());

        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // text.
        tvQuestion.setText(q);
        tvAnswer.setText(a);
    }
}

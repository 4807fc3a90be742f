/*
 * Shows a list of categories, each with a title and, when it has subcategories, a flow group of
 * tappable tags built from them. Binding rebuilds a row's tags and hides the tag area of rows
 * without subcategories through the item's vis flag. Tapping a tag restyles it as selected,
 * restores the previously selected tag, and passes the subcategory id, the tag text and the row
 * title to the registered OnItemClickListener. The previously selected tag is kept in one adapter
 * field, so one tag is highlighted across all rows rather than one per row.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseCusRecyAdapter;
import com.quavonex.chazhijia.bean.Cate;
import com.quavonex.chazhijia.bean.Categorylist;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.FlowGroupView;

import java.util.List;

public class BusinessCat2Adapter extends BaseCusRecyAdapter<Categorylist> {
    protected OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds the last highlighted tag from any row. It is null until the first tap or initClick,
     * and it is the view whose style is reset on the next tap.
     */
    private TextView mPreviousTv;
    private MyHolder viewHolder;
    private boolean mIsAdd = true;

    public BusinessCat2Adapter(Context mContext, List<Categorylist> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onViewHolder(View view, ViewGroup viewGroup) {
        // The field is replaced on each holder creation, so it refers only to the most recently
        // created holder.
        viewHolder = new BusinessCat2Adapter.MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder viewHolder1, int position, View itemView) {
        BusinessCat2Adapter.MyHolder viewHolder = (BusinessCat2Adapter.MyHolder) viewHolder1;

        String s = StringUtil.isFullDef(getList().get(position).getName(), "");
        final String title = s;
        viewHolder.tvTitle.setText(title);

        if (getList().get(position).getCate() != null && getList().get(position).getCate().size() > 0) {

            getList().get(position).setVis(true);


            // Tags are rebuilt on every bind, since the holder may have been recycled from a
            // different item and still hold that item's tags.
            viewHolder.flowGroupView.removeAllViews();
            // isAdd is set to false just before it is tested, so the tag-building branch runs on
            // each bind and then marks the item as added.
            getList().get(position).setAdd(false);
            if (!getList().get(position).isAdd()) {
                getList().get(position).setAdd(true);

                for (int i = 0; i < getList().get(position).getCate().size(); i++) {
                    // finalPosition captures the row index for the listener, so the id lookup uses
                    // this row's cate list at the tapped tag's index i. For example, tapping the
                    // third tag of row 2 reads getList().get(2).getCate().get(2).getId().
                    int finalPosition =position;
                    viewHolder.flowGroupView.addTextView(viewHolder.flowGroupView, getContext(), getList().get(position).getCate().get(i).getName(), 1, true, i);
                    viewHolder.flowGroupView.setFlowClickedListener(new FlowGroupView.flowClicke() {
                        @Override
                        public void clicke(TextView tv, int i) {
                            final String keyword = tv.getText().toString();
                            String id= String.valueOf(getList().get(finalPosition).getCate().get(i).getId());
                            // The first tap has no earlier tag to restore. Later taps reset the
                            // earlier tag to flow_search_text3 with black text before the tapped
                            // tag gets flow_search_text4 with white text. Tapping the same tag
                            // twice resets it and then highlights it again.
                            if (mPreviousTv == null) {
                                mPreviousTv = tv;
                            } else {
                                mPreviousTv.setBackgroundResource(R.drawable.flow_search_text3);
                                mPreviousTv.setTextColor(getContext().getResources().getColor(R.color.color_black2));

                            }
                            tv.setBackgroundResource(R.drawable.flow_search_text4);
                            tv.setTextColor(getContext().getResources().getColor(R.color.white));
                            mPreviousTv = tv;

                            if (mOnItemClickListener != null) {
                                // Taps from this adapter always pass mode as false, and taps still
                                // restyle the tags when no listener is set.
                                mOnItemClickListener.onChangeText(id,keyword,title,false);
                            }

                        }
                        @Override
                        public void initClick(TextView tv, int i) {
                            // Records tv as the current selection without changing its look, so
                            // the next tap restores it to the unselected style.
                            mPreviousTv=tv;
                        }
                    });

                }



            } else {
                getList().get(position).setAdd(true);
            }


        } else {
            getList().get(position).setVis(false);
        }


        // Visibility is set in both branches on every bind, so a recycled holder does not keep the
        // tag area of a previous item.
        if (getList().get(position).isVis()) {
            viewHolder.linFl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linFl.setVisibility(View.GONE);
        }
    }

    public boolean ismIsAdd() {
        return mIsAdd;
    }

    public void setmIsAdd(boolean mIsAdd) {
        this.mIsAdd = mIsAdd;
    }

    // 点击事件
    public interface OnItemClickListener {
        void onChangeText(String id,String keyword ,String title,boolean mode);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_item_business_cat)
        public FlowGroupView flowGroupView;
        @BindView(R.id.tv_item_business_cat_title)
        public TextView tvTitle;
        @BindView(R.id.lin_item_business_cat_fl)
        public LinearLayout linFl;

        private MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

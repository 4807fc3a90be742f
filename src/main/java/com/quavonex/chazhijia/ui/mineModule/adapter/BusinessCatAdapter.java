/*
 * Shows a list of business categories, each row holding a title and a flow of tag labels built
 * from the category's second-level list; a row with no second-level entries hides its flow area.
 * Tapping a tag changes how it looks and reports the tag id, its text and the category title to a
 * single OnItemClickListener. mType picks the selection rule: in mode 0 each tag toggles its own
 * stored selected value, and mIsAdd gates new selections; in any other mode one tapped label at a
 * time is highlighted, tracked in mPreviousTv across all rows.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseCusRecyAdapter;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.FlowGroupView;

import java.util.List;

public class BusinessCatAdapter extends BaseCusRecyAdapter<BusinessCat.ListBean> {

    protected OnItemClickListener mOnItemClickListener = null;
    private List<BusinessCat.ListBean> mData;
    /**
     * Set from outside through setmIsAdd; while it is false, a tap on an unselected tag in mode 0
     * only shows a toast and selects nothing.
     */
    private boolean mIsAdd = true;
    private int mType = 0;//0:同行（可多选，点击文字自身变色），1：采购单（文字变色需重置点击的文字，颜色还原）

    public BusinessCatAdapter(Context context, List<BusinessCat.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    public RecyclerView.ViewHolder onViewHolder(View view, ViewGroup parent) {
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onCusBindViewHolder(final RecyclerView.ViewHolder holder, final int position, View v) {
        final MyHolder myHolder = (MyHolder) holder;
        final String ttl = StringUtil.isFullDef( getList().get(position).getTitle(),"");
        myHolder.tvTitle.setText(ttl);
        myHolder.flowGroupView.removeAllViews();
        if (getList().get(position).getSecondlist() != null
                && getList().get(position).getSecondlist().size() > 0) {
            // The vis flag is worked out again on every bind from whether second-level entries
            // exist, and it decides below whether the flow area is shown.
            getList().get(position).setVis(true);
            // The flow view is cleared on every bind, so the tags of this item are added again
            // because the holder may have shown another row.
            getList().get(position).setAdd(false);
            if (!getList().get(position).isAdd()) {
                getList().get(position).setAdd(true);
                for (int i = 0; i < getList().get(position).getSecondlist().size(); i++) {
                    if (mType == 0) {
                        // In mode 0 each label is created with the entry's stored selected value,
                        // so a tag chosen earlier comes back selected after scrolling; the other
                        // modes pass a fixed 1 instead.
                        myHolder.flowGroupView.setDiyView(3);
                        myHolder.flowGroupView.addTextView(myHolder.flowGroupView, getContext(),
                                 getList().get(position).getSecondlist().get(i).getTitle(),
                                 getList().get(position).getSecondlist().get(i).getSelected(), 
                                true, i);
                    } else {
                        myHolder.flowGroupView.addTextView(myHolder.flowGroupView, getContext(),
                                 getList().get(position).getSecondlist().get(i).getTitle(),
                                1, 
                                true, i);
                    }
                    // The listener is set again in each pass of the loop; it uses the index that
                    // FlowGroupView hands back, not the loop variable, together with the position
                    // captured by this bind.
                    myHolder.flowGroupView.setFlowClickedListener(new FlowGroupView.flowClicke() {
                        @Override
                        public void initClick(TextView tv, int i) {
                          
                        }

                        @Override
                        public void clicke(final TextView tv, final int i) {
                            final String name = tv.getText().toString(),
                                    slId = String.valueOf(getList().get(position).getSecondlist().get(i).getId());
                            if (mType == 0) {
                                // A selected value above 0 counts as selected. Example: an entry
                                // holding 1 is tapped, so it is reset to 0 and the listener gets
                                // false; tapped again while mIsAdd is true, it goes back to 1 and
                                // the listener gets true.
                                if ( getList().get(position).getSecondlist().get(i).getSelected() > 0) {
                                    //取消选择
                                    tv.setBackgroundResource(R.drawable.flow_search_text);
                                    tv.setTextColor(getContext().getResources().getColor(R.color.color_black2));
                                    getList().get(position).getSecondlist().get(i).setSelected(0);
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onChangeText(slId, name, ttl, false);
                                    }
                                } else {
                                    //选择
                                    if (ismIsAdd()) {
                                        tv.setBackgroundResource(R.drawable.flow_search_text2);
                                        tv.setTextColor(getContext().getResources().getColor(R.color.white));
                                        getList().get(position).getSecondlist().get(i).setSelected(1);
                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.onChangeText(slId, name, ttl, true);
                                        }
                                    } else {
                                        // The tap is refused without touching the label or the
                                        // stored value, so the data and the screen stay matching.
                                        ToastUtil.showShort(App.getAppResources().getString(R.string.more_six_str));
                                    }
                                }
                            } else {
                                // The first tap has no earlier label to reset; later taps restore
                                // the previous label's look before highlighting the new one. In
                                // this mode the choice lives only in the label views, not in the
                                // data, and the listener is always told false.
                                if (mPreviousTv == null) {
                                    mPreviousTv = tv;
                                } else {
                                    //上一个选中item取消选中
                                    mPreviousTv.setBackgroundResource(R.drawable.flow_search_text3);
                                    mPreviousTv.setTextColor(getContext().getResources().getColor(R.color.color_black2));
                                }
                                //设置选中
                                tv.setBackgroundResource(R.drawable.flow_search_text4);
                                tv.setTextColor(getContext().getResources().getColor(R.color.white));
                                mPreviousTv = tv;
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onChangeText(slId, name, ttl, false);
                                }
                            }
                        }
                    });
                }
            } else {
                getList().get(position).setAdd(true);
            }
        } else {
            getList().get(position).setVis(false);
        }
        // Applied on every bind because a recycled holder may still carry the visibility of
        // another row.
        if  (getList().get(position).isVis()) {
            myHolder.linFl.setVisibility(View.VISIBLE);
        } else {
            myHolder.linFl.setVisibility(View.GONE);
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_business_cat_title)
        public TextView tvTitle;
        @BindView(R.id.lin_item_business_cat_fl)
        public LinearLayout linFl;
        @BindView(R.id.fl_item_business_cat)
        public FlowGroupView flowGroupView;
        private MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Shared by all rows and kept across binds, so resetting the previous highlight can reach a
     * label in another row.
     */
    private TextView mPreviousTv;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public boolean ismIsAdd() {
        return mIsAdd;
    }

    public void setmIsAdd(boolean mIsAdd) {
        this.mIsAdd = mIsAdd;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Called on each tag tap with the tag id, its text, the category title and whether the tag has
     * just been selected.
     */
    public interface OnItemClickListener {
        void onChangeText(String id, String name, String title, boolean isAdd);
    }
}

/*
 * Lays out brand entries as tappable chips inside a FlexboxLayout and tracks which are selected.
 * The first holder bound is cached, and each item's chip is added to its FlexboxLayout once,
 * guarded by the item's isAdd flag, so the chips form one wrap-around group. In mode 0 chips
 * toggle on and off, with new selections refused while setmIsAdd(false) is in force; in any other
 * mode only one chip is highlighted at a time. Every change is reported through
 * OnItemClickListener.onChangeText with the brand id and name.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseCusRecyAdapter;
import com.quavonex.chazhijia.bean.Brandlist;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.List;

public class SelectTypeRecAdapter extends BaseCusRecyAdapter<Brandlist> {

    /**
     * The chip highlighted last in single-select mode, reset to the plain style when another chip
     * is tapped.
     */
    private TextView mPreviousTv;
    protected SelectTypeRecAdapter.OnItemClickListener mOnItemClickListener = null;
    private SelectTypeRecAdapter.MyHolder viewHolde;
    /**
     * When false, mode 0 refuses further selections and shows the more_three_str toast;
     * unselecting still works.
     */
    private boolean mIsAdd = true;
    /**
     * 0 means toggling multi-select; any other value means single select.
     */
    private int mType = 0;

    public SelectTypeRecAdapter(Context context, List<Brandlist> list, int itemViewRes) {
        super(context, list, itemViewRes);
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, final int pos, View convertView) {
        // Only the first holder is kept, so later positions add their chips to the same
        // FlexboxLayout.
        if (viewHolde == null) {
            viewHolde = (SelectTypeRecAdapter.MyHolder) holder;
        }
        // isAdd is set before adding, so rebinding the same position does not add a second chip.
        if (!getList().get(pos).isAdd()) {
            getList().get(pos).setAdd(true);
            viewHolde.flType.addView(createNewFlexItemTextView(getList().get(pos), pos));
        }
    }

    private TextView createNewFlexItemTextView(Brandlist brandlist, int pos) {
        final TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setText(brandlist.getName());
        tv.setTextSize(14);
        tv.setBackgroundResource(R.drawable.flow_search_text3);
        tv.setTextColor(getContext().getResources().getColor(R.color.color_black2));
        // The brand id is also stored as the view's tag.
        tv.setTag(brandlist.getId());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String str = tv.getText().toString();
                // pos is captured when the chip is built, so the item is looked up again at tap
                // time and its current MIsClick state decides the toggle.
                String id = String.valueOf(getList().get(pos).getId());
                if (mType == 0) {
                    // A selected chip goes back to the plain style, has its flag cleared and
                    // reports false.
                    if (getList().get(pos).getMIsClick()) {
                        tv.setBackgroundResource(R.drawable.flow_search_text3);
                        tv.setTextColor(getContext().getResources().getColor(R.color.color_black2));
                        getList().get(pos).setMIsClick(false);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChangeText(id, str, false);
                        }
                    } else {

                        // An unselected chip is highlighted and reported with true only while
                        // mIsAdd allows it.
                        if (ismIsAdd()) {
                            tv.setBackgroundResource(R.drawable.flow_search_text4);
                            tv.setTextColor(getContext().getResources().getColor(R.color.white));
                            getList().get(pos).setMIsClick(true);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onChangeText(id, str, true);
                            }
                        } else {
                            ToastUtil.showShort(getContext().getResources().getString(R.string.more_three_str));
                        }
                    }
                } else {

                    // On the first tap there is no previous chip; otherwise the previous one is
                    // reset first, which also holds when it is the same chip, since it is
                    // highlighted again just after.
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
                        // Single select reports false as the third argument, even for the chip
                        // just highlighted.
                        mOnItemClickListener.onChangeText(id, str, false);
                    }
                }

            }
        });
        // Padding and margins are raw pixel values, not scaled for screen density.
        tv.setPadding(20, 16, 20, 16);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(16, 14, 16, 14);
        tv.setLayoutParams(params);
        return tv;
    }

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

    public void setOnItemClickListener(SelectTypeRecAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * id and str are the chip's brand id and label; mIsClick is true only when mode 0 selects
         * a chip.
         */
        void onChangeText(String id, String str, boolean mIsClick);

    }

    @Override
    public RecyclerView.ViewHolder onViewHolder(View view, ViewGroup parent) {
        return new SelectTypeRecAdapter.MyHolder(view);
    }

    /**
     * ButterKnife.bind in the constructor fills both fields from the item view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_item_select_type)
        public FlexboxLayout flType;
        @BindView(R.id.lin_item_select_type_fl)
        public LinearLayout linFl;

        private MyHolder(View view1) {
            super(view1);
            ButterKnife.bind(this, view1);
        }
    }


}

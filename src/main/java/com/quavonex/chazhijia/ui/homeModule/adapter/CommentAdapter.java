/*
 * Binds product review rows, showing the reviewer's avatar, nickname, star rating, time and text.
 * A nested three-column grid shows the review's images when it has any, and a report icon is shown
 * only for reviews whose complaint flag is non-zero. Taps on that icon are registered as child
 * clicks, so the owner of the adapter handles them.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.ui.shopModule.adapter.AfterSaleImgtAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<EvaluateList.EvaluateBean, BaseViewHolder> {
    public CommentAdapter(List<EvaluateList.EvaluateBean> mData) {
        super(R.layout.item_detail_comment, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateList.EvaluateBean item) {

        RoundedImageView rivLogo = helper.getView(R.id.riv_logo);
        ImageView ivReport = helper.getView(R.id.iv_item_detail_com_report);
        // Registers the icon so that taps reach the adapter's item-child click listener and not
        // the row's click.
        helper.addOnClickListener( R.id.iv_item_detail_com_report );

        RecyclerView recComment = helper.getView(R.id.rec_detail_comment);
        // The image grid is shown only for a non-null, non-empty image list; otherwise it is GONE
        // and keeps no space.
        if (item.getImg() != null && item.getImg().size() > 0) {
            recComment.setVisibility(View.VISIBLE);
            initAdapter(recComment, helper.getLayoutPosition());
        } else {
            recComment.setVisibility(View.GONE);
        }
        // A complaint flag of 0 hides the report icon, and any other value shows it.
        if (item.getIs_complaint() == 0) {
            ivReport.setVisibility( View.GONE );
        }else {
            ivReport.setVisibility( View.VISIBLE );
        }

        Glide.with(mContext).load(item.getThumb()).error(R.mipmap.def_icon).into(rivLogo);
        helper.setText(R.id.tv_nike_name, item.getNickname());
        ScaleRatingBar ratingBar = helper.getView(R.id.simpleRatingBar);
        // The rating value goes through Float.valueOf before it is given to the rating bar.
        ratingBar.setRating(Float.valueOf(item.getGoodsrank()));
        helper.setText(R.id.tv_time,item.getAddtime());
        helper.setText(R.id.tv_content,item.getContent());
    }


    /**
     * Reads the images again from getData() at the given position instead of using the bound item,
     * so the position must index the same review. Disabling nested scrolling keeps the grid from
     * scrolling apart from the list.
     */
    private void initAdapter(RecyclerView recyclerView, int position) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new AfterSaleImgtAdapter(getData().get(position).getImg()));
    }
}

/*
 * Shows each purchased goods item as a review form with its image and title, a text field, a star
 * rating and a grid for adding up to 6 photos. All input is written back into the matching
 * Goodslist object, so the data list holds the whole review state and the host can read it on
 * submit. After each text or rating change the optional onChangeCallback is told through onChange.
 * Photo taps and deletions are passed on with the row index and photo position so the host can
 * pick or remove files. Because rows are recycled, each bind rebinds listeners and picture data
 * for the item now shown.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ToEvaluateAdapter extends BaseQuickAdapter<Goodslist, BaseViewHolder> {



    public ToEvaluateAdapter(List<Goodslist> data) {
        super(R.layout.item_to_evaluate, data);
    }

    /**
     * Builds or reuses the photo grid first, then fills text fields and rebinds the text and
     * rating listeners to this item.
     */
    @Override
    protected void convert(BaseViewHolder helper, Goodslist item) {

        //控件赋值
        RoundedImageView imageView = helper.getView(R.id.iv_item_to_evaluate_img);
        ScaleRatingBar  scaleRatingBar = helper.getView(R.id.sb_item_to_evaluate_start);
        TextView tText = helper.getView(R.id.tv_item_to_evaluate_title);
        EditText edText = helper.getView(R.id.ed_item_to_evaluate_content);
        RecyclerView recyclerView = helper.getView(R.id.rec_to_evalutae_pic);

        initAdapter(helper, recyclerView);

        //赋值
        String imgUrl = StringUtil.isFullDef(item.getThumb());
        String title = StringUtil.isFullDef(item.getGoods_name());

        Glide.with(mContext).load(imgUrl).into(imageView);
        tText.setText(title);
        // Created per bind so the watcher writes into this row's item; a watcher from an earlier
        // bind would write into another item.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself instead of the Editable argument and stores the text on
                // the item before notifying the host.
                String text = StringUtil.isFullDef(edText.getText().toString(),"");
                item.setEvContent(text);

                if(mCallback!=null){
                    mCallback.onChange();
                }
            }
        };
        // Hands over this item's saved text together with the new watcher, so a recycled EditText
        // shows and updates the right item.
        Utils.rebindWatcher(edText, StringUtil.isFullDef(item.getEvContent()), watcher);
        // The listener is removed before setRating so setting the saved value cannot reach a
        // listener from an earlier bind, which holds another item.
        scaleRatingBar.setOnRatingChangeListener(null);
        // The saved star value is kept as text on the item and parsed here, e.g. "4.0" sets four
        // stars.
        scaleRatingBar.setRating((float) StringUtil.getDouble(item.getStarStr()));
        scaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {

                // A rating of 0 is raised to 1, so a stored rating is at least one star.
                if(ratingBar.getRating() == 0)ratingBar.setRating(1);

                // String.valueOf on a float keeps the decimal, e.g. 3 stars are stored as "3.0".
                String ratingStr = String.valueOf(ratingBar.getRating());
                item.setStarStr(ratingStr);
                if(mCallback!=null){
                    mCallback.onChange();
                }
            }
        });

    }


    /**
     * 初始化评价图片列表，已有适配器时只刷新图片数据
     */
    private void initAdapter(final BaseViewHolder helper, RecyclerView recyclerView){
        if(recyclerView.getAdapter() == null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Three photo columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The item's picture list is created here when missing, so the grid adapter gets a
            // list object instead of null.
            if(getData().get(helper.getLayoutPosition()).getMPicList()==null){
                getData().get(helper.getLayoutPosition()).setMPicList(new ArrayList<>());
            }
            AddPicRecyAdapter2 photoAdapter = new AddPicRecyAdapter2(mContext, getData().get(helper.getLayoutPosition()).getMPicList(), R.layout.item_store_remark_img, R.mipmap.photo2_icon);
            photoAdapter.setClick(true);
            // Limits each review to 6 photos.
            photoAdapter.setmMaxPic(6);
            photoAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    if(mCallback!=null){
                        // The row position is read when the tap happens, not at bind time, so it
                        // matches the row even after the list shifts.
                        int index = helper.getLayoutPosition();

                        mCallback.onClickPic(index,position);
                    }
                }

                @Override
                public void onDelClick(int position) {
                    if(mCallback!=null){
                        int index = helper.getLayoutPosition();

                        // Only the callback is told; removal from the list is left to the host.
                        mCallback.onRemove(index,position);
                    }
                }
            });
            recyclerView.setAdapter(photoAdapter);
        }else{
            if(getData().get(helper.getLayoutPosition()).getMPicList()==null){
                getData().get(helper.getLayoutPosition()).setMPicList(new ArrayList<>());
            }
            // The existing grid adapter is given this item's list, because the recycled view may
            // still show another item's photos.
            List<File> list = getData().get(helper.getLayoutPosition()).getMPicList();

            ((AddPicRecyAdapter2)recyclerView.getAdapter()).setData(list);
        }
    }

    /**
     * Optional listener; each use checks for null, so the adapter works without one.
     */
    private onChangeCallback mCallback;
    public void setOnChangeListener(onChangeCallback callback){
        this.mCallback = callback;
    }

    /**
     * index is the row position in this adapter and position the photo's place in that row's grid.
     */
    public interface onChangeCallback{
        void onChange();
        void onClickPic(int index,int position);
        void onRemove(int index,int position);
    }

    public void onRefreshImgAdapter(){

    }
}

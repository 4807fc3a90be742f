/*
 * Builds the home menu strip. Each item is sized to a fifth of the screen width, shows its icon
 * and name, and on tap routes by getAdtype to a screen with its own Bundle keys. Codes "1" to "5"
 * open PushGoodsActivity, ClassGoodsActivity, WebActivity, GoodsDetailActivity and StoreActivity
 * in that order; any other code does nothing.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.HomeMenuBean;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.classMoudle.activity.ClassGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PushGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.util.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    /**
     * Recomputed on every bind and used only there.
     */
    private int width;

    public MenuAdapter(List<HomeMenuBean> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeMenuBean item) {
        // Integer division: a 1080 px wide screen gives 216 per item, and a 1082 px screen also
        // gives 216 with the remainder unused, so five items span the screen.
        width = DisplayUtil.getScreenWidth(mContext) / 5;
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = width;
        helper.itemView.setLayoutParams(layoutParams);

        RoundedImageView imageView = helper.getView(R.id.img);
        TextView textView = helper.getView(R.id.title);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(imageView);
        textView.setText(item.getName());
                        // Set on each bind so the handler reads the item now shown in the row;
                        // mContext must be a BaseActivity for the startActivity casts.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle=new Bundle();
                        // A switch on a String throws NullPointerException when getAdtype returns
                        // null; unmatched codes fall through with no navigation.
                        switch (item.getAdtype()){
                            case "1":
                                bundle.putString("mTitle", item.getName());
                                // For type "1", getAdurl carries a column id rather than a link
                                // and is passed as col_id alongside the title and typeId.
                                bundle.putString("col_id", item.getAdurl());
                                bundle.putString("typeId", item.getTypeid());
                                ((BaseActivity)mContext). startActivity(PushGoodsActivity.class, bundle);
                                break;
                            case "2":
                                // getLower_level must be a decimal integer string, since
                                // Integer.valueOf throws NumberFormatException otherwise. Zero or
                                // negative values leave the tap without effect: "0" opens nothing,
                                // while "7" opens ClassGoodsActivity with classId "7".
                                if (Integer.valueOf(item.getLower_level()) > 0) {
                                    bundle.putString("mTitle", item.getName());
                                    bundle.putString("classId", item.getLower_level());
                                    ((BaseActivity)mContext). startActivity(ClassGoodsActivity.class, bundle);
                                }
                                break;
                            case "3":
                                bundle.putString("title", item.getName());
                                bundle.putString("url", item.getAdurl());
                                ((BaseActivity)mContext).  startActivity(WebActivity.class, bundle);
                                break;
                            case "4":
                                // Here getAdurl is the goods id, and the menu icon is reused as
                                // the detail image.
                                bundle.putString("goodsId", item.getAdurl());
                                bundle.putString("goodsImg", item.getThumb());
                                ((BaseActivity)mContext).startActivity(GoodsDetailActivity.class, bundle);
                                break;
                            case "5":
                                bundle.putString("storeId", item.getAdurl());
                                // StoreActivity receives position 0 along with the store id.
                                bundle.putInt("position",0);
                                ((BaseActivity)mContext).startActivity(StoreActivity.class, bundle);
                                break;
                        }

                    }
                });
    }
}

/*
 * Fills one goods-management row per StorGoodsListItem with title, price, stock and sales text,
 * and loads the thumbnail with Glide. It also registers click listeners on the row body and five
 * action buttons. These clicks reach the owning screen through BaseQuickAdapter's child-click
 * callback, which reports the clicked view id. The adapter has a single flag that applies to every
 * row and picks which action buttons and divider views are shown. Since visibility is only set in
 * convert, a flag change shows only on rows bound after it.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.StorGoodsListItem;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopMangerListAdapter extends BaseQuickAdapter<StorGoodsListItem, BaseViewHolder> {
    public ShopMangerListAdapter(List<StorGoodsListItem> data) {
        // Every view id looked up in convert must exist in item_shop_manger_list, or the later
        // setText or setVisibility call on that view fails.
        super(R.layout.item_shop_manger_list, data);
    }

    /**
     * The flag picks the row mode in convert: 0, 1 or 2. It starts at 0, so a new adapter draws
     * rows in the first mode until setFlag is called. Any other value changes no visibility, so
     * the row keeps whatever the layout or an earlier binding of that holder set.
     */
    private int flag;

    @Override
    protected void convert(BaseViewHolder helper, StorGoodsListItem item) {

        RoundedImageView iv_item_shop_manager_img = helper.getView(R.id.iv_item_shop_manager_img);
        TextView tv_item_shop_manager_title = helper.getView(R.id.tv_item_shop_manager_title);
        TextView tv_item_shop_manager_price = helper.getView(R.id.tv_item_shop_manager_price);
        TextView tv_item_shop_manager_num = helper.getView(R.id.tv_item_shop_manager_num);
        TextView tv_item_shop_manager_on_sale = helper.getView(R.id.tv_item_shop_manager_on_sale);

        TextView tv_item_shop_manager_set_promotion = helper.getView(R.id.tv_item_shop_manager_set_promotion);
        TextView tv_item_shop_manager_lower_shelf = helper.getView(R.id.tv_item_shop_manager_lower_shelf);
        TextView tv_item_shop_manager_copy = helper.getView(R.id.tv_item_shop_manager_copy);
        TextView tv_item_shop_manager_edit = helper.getView(R.id.tv_item_shop_manager_edit);
        TextView tv_item_shop_manager_del = helper.getView(R.id.tv_item_shop_manager_del);

        View view_shop_manger1 = helper.getView(R.id.view_shop_manger1);
        View view_shop_manger2 = helper.getView(R.id.view_shop_manger2);
        View view_shop_manger3 = helper.getView(R.id.view_shop_manger3);
        View view_shop_manger4 = helper.getView(R.id.view_shop_manger4);

        // Listeners are added on every bind, so recycled holders keep working. The owner tells the
        // actions apart by the clicked view id, and rel_shop_manager_list_main means the whole row
        // was tapped.
        helper.addOnClickListener(R.id.rel_shop_manger_list_main);
        helper.addOnClickListener(R.id.tv_item_shop_manager_set_promotion);
        helper.addOnClickListener(R.id.tv_item_shop_manager_lower_shelf);
        helper.addOnClickListener(R.id.tv_item_shop_manager_copy);
        helper.addOnClickListener(R.id.tv_item_shop_manager_edit);
        helper.addOnClickListener(R.id.tv_item_shop_manager_del);
        // Title and price use the one-argument isFullDef, while stock and sales pass "0" as their
        // default.
        String title = StringUtil.isFullDef(item.getGoods_name());
        String price = StringUtil.isFullDef(item.getPrice());
        String num = StringUtil.isFullDef(item.getStore_count(), "0");
        String sale = StringUtil.isFullDef(item.getSales_sum(), "0");

        tv_item_shop_manager_title.setText(title);
        tv_item_shop_manager_price.setText(price);


        // The resource string and the count are joined with no separator, for example the
        // on_sale_str text followed by "12".
        tv_item_shop_manager_on_sale.setText(App.getAppResources().getString(R.string.on_sale_str) + sale);
        tv_item_shop_manager_num.setText(App.getAppResources().getString(R.string.stock_str) + num);

        // The thumbnail's default is the empty string, and Glide loads the result into the rounded
        // image view using the adapter's mContext.
        String imgUrl = StringUtil.isFullDef(item.getThumb(), "");
        Glide.with(mContext).load(imgUrl).into(iv_item_shop_manager_img);
        // Mode 0 shows promotion, shelf toggle, copy and edit, and hides delete. Divider 4 is
        // hidden to match, while dividers 1 to 3 are shown.
        if (getFlag() == 0) {
            //已上架
            //推广
            tv_item_shop_manager_set_promotion.setVisibility(View.VISIBLE);
            //下架
            tv_item_shop_manager_lower_shelf.setVisibility(View.VISIBLE);
            //复制
            tv_item_shop_manager_copy.setVisibility(View.VISIBLE);
            //编辑
            tv_item_shop_manager_edit.setVisibility(View.VISIBLE);
            //删除
            tv_item_shop_manager_del.setVisibility(View.GONE);

            view_shop_manger1.setVisibility(View.VISIBLE);
            view_shop_manger2.setVisibility(View.VISIBLE);
            view_shop_manger3.setVisibility(View.VISIBLE);
            view_shop_manger4.setVisibility(View.GONE);
        } else if (getFlag() == 1) {
            //待上架
            tv_item_shop_manager_set_promotion.setVisibility(View.INVISIBLE);
            tv_item_shop_manager_lower_shelf.setVisibility(View.VISIBLE);

            tv_item_shop_manager_copy.setVisibility(View.GONE);
            tv_item_shop_manager_edit.setVisibility(View.VISIBLE);
            tv_item_shop_manager_del.setVisibility(View.VISIBLE);
            //线
            view_shop_manger1.setVisibility(View.VISIBLE);
            view_shop_manger2.setVisibility(View.VISIBLE);
            view_shop_manger3.setVisibility(View.GONE);
            view_shop_manger4.setVisibility(View.VISIBLE);
            // Only this mode sets the shelf button's text, here to up_shelf_str. The click still
            // arrives as tv_item_shop_manager_lower_shelf, so the handler must read the flag to
            // tell shelving from unshelving.
            tv_item_shop_manager_lower_shelf.setText(App.getAppResources().getString(R.string.up_shelf_str));

        } else if (getFlag() == 2) {
            //已下架
            tv_item_shop_manager_set_promotion.setVisibility(View.INVISIBLE);
            tv_item_shop_manager_lower_shelf.setVisibility(View.INVISIBLE);
            tv_item_shop_manager_copy.setVisibility(View.GONE);
            tv_item_shop_manager_edit.setVisibility(View.VISIBLE);
            tv_item_shop_manager_del.setVisibility(View.VISIBLE);
            //线
            view_shop_manger1.setVisibility(View.VISIBLE);
            view_shop_manger2.setVisibility(View.VISIBLE);
            view_shop_manger3.setVisibility(View.GONE);
            view_shop_manger4.setVisibility(View.VISIBLE);
        }

    }

    public int getFlag() {
        return flag;
    }

    /**
     * Set this before the list is bound. Rows already on screen keep their old mode until they are
     * bound again.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }
}

/*
 * Finds each widget of the supply details screen inside a root view, stores most of them in fields
 * of the activity and routes the clicks of five views to the activity's one onClick method. The
 * lookups need the activity's layout to be in place already, because each one is required and
 * fails at once when an ID is absent or belongs to another widget type. unbind undoes both parts:
 * it nulls the activity's widget fields and detaches the five click listeners, and it may run only
 * once.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class SupplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private SupplyDetailsActivity target;

    /**
     * Each of these five holds a view that got a click listener, kept only so unbind can remove
     * that listener again; the last one is a view that has no field on the activity at all.
     */
    private View view7f090139;
    private View view7f090137;
    private View view7f090625;
    private View view7f09020f;
    private View view7f090631;

    @UiThread
    public SupplyDetailsActivity_ViewBinding(SupplyDetailsActivity target) {
        // The window's decor view is the search root, so IDs are found anywhere in the activity's
        // window, including the title bar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplyDetailsActivity_ViewBinding(final SupplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException with this description if the ID is
        // missing, so a layout that drops the widget fails here rather than later through a null
        // field.
        view = Utils.findRequiredView(source, R.id.ed_supply_details_info_type, "field 'edInfoType' and method 'onClick'");
        // castView throws if the found view is not an EditText, which keeps the field type and the
        // layout in step.
        target.edInfoType = Utils.castView(view, R.id.ed_supply_details_info_type, "field 'edInfoType'", EditText.class);
        view7f090139 = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap does not call onClick twice; all five listeners call the same onClick, which has to
        // tell the views apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_supply_details_column_sort, "field 'edColumSort' and method 'onClick'");
        target.edColumSort = Utils.castView(view, R.id.ed_supply_details_column_sort, "field 'edColumSort'", EditText.class);
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_supply_details_shop_name, "field 'edShopName'", EditText.class);
        target.edShopNum = Utils.findRequiredViewAsType(source, R.id.ed_supply_details_shop_num, "field 'edShopNum'", EditText.class);
        target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_supply_details_contact, "field 'edContact'", EditText.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_supply_details_remark, "field 'edRemark'", EditText.class);
        target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_info_type_str, "field 'tvInfoType'", TextView.class);
        target.tvColumSort = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_column_sort_str, "field 'tvColumSort'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_unit, "field 'tvUnit'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_shop_name_str, "field 'tvShopName'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_shop_num_str, "field 'tvShopNum'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_contact_str, "field 'tvContact'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_supply_details_details_remark_str_str, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_supply_details_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_supply_details_confirm, "field 'tvConfirm'", TextView.class);
        view7f090625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_supply_details_contact, "field 'ivContact' and method 'onClick'");
        target.ivContact = Utils.castView(view, R.id.iv_supply_details_contact, "field 'ivContact'", ImageView.class);
        view7f09020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDetialNum = Utils.findRequiredViewAsType(source, R.id.tv_detial_num, "field 'tvDetialNum'", TextView.class);
        target.recPic = Utils.findRequiredViewAsType(source, R.id.rec_to_supply_pic, "field 'recPic'", RecyclerView.class);
        target.recPicShow = Utils.findRequiredViewAsType(source, R.id.rec_supply_pic_show, "field 'recPicShow'", RecyclerView.class);
        target.linEdPic = Utils.findRequiredViewAsType(source, R.id.lin_supply_ed_pic, "field 'linEdPic'", LinearLayout.class);
        target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_supply_details_unit, "field 'edUnit'", EditText.class);
        // This view is wired only for clicks and has no activity field; keeping it in view7f090631
        // lets unbind still detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
        view7f090631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws because the first one set target to null; subclasses that override this
     * have to call through, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        SupplyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edInfoType = null;
        target.edColumSort = null;
        target.edShopName = null;
        target.edShopNum = null;
        target.edContact = null;
        target.edRemark = null;
        target.tvInfoType = null;
        target.tvColumSort = null;
        target.tvUnit = null;
        target.tvShopName = null;
        target.tvShopNum = null;
        target.tvContact = null;
        target.tvRemark = null;
        target.tvConfirm = null;
        target.ivContact = null;
        target.tvDetialNum = null;
        target.recPic = null;
        target.recPicShow = null;
        target.linEdPic = null;
        target.edUnit = null;

        // Each anonymous listener keeps the activity as target, so leaving the listeners on views
        // that outlive the binding would keep the activity reachable.
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f090625.setOnClickListener(null);
        view7f090625 = null;
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f090631.setOnClickListener(null);
        view7f090631 = null;
    }
}

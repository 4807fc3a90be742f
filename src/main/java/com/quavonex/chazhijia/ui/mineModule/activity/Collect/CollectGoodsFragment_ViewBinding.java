/*
 * Fills a CollectGoodsFragment's five view fields by id from the given root view. Clicks on cb_all
 * and tv_del are routed to its onViewClicked through debouncing listeners. Both clickable views
 * are also kept in fields, so unbind can remove their listeners as well as null the target's
 * fields. Unbinding works once; a second call throws.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectGoodsFragment_ViewBinding implements Unbinder {
    private CollectGoodsFragment target;

    private View view7f090091;
    private View view7f0904bf;

    public CollectGoodsFragment_ViewBinding(final CollectGoodsFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rec_order_manger, "field 'mRecycler'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smar_order_manger,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // cb_all is looked up once as a plain View, cast to CheckBox for the field, and kept so
        // its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        view7f090091 = view;
        // DebouncingOnClickListener filters out repeated clicks before handing one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local is reused for tv_del; its view is saved in view7f0904bf before being
        // replaced.
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view7f0904bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeat call reach the exception above.
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.cbAll = null;
        target.tvDel = null;
        target.llBottom = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // target.
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f0904bf.setOnClickListener(null);
        view7f0904bf = null;
    }
}

/*
 * Looks up the refresh layout and the list by id, either in the activity's decor view or in a
 * given root, and stores them in the activity's fields. unbind clears those fields again.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 ﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏
  简述：常見問題
 */
public class AnswersActivity_ViewBinding implements Unbinder {
    private AnswersActivity target;

    public AnswersActivity_ViewBinding(AnswersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswersActivity_ViewBinding(AnswersActivity target, View source) {
        this.target = target;

        target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
        target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnswersActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smarMy = null;
        target.recMy = null;
    }
}

/*
 * Connects InfoWebActivity's two header texts, the header container and rootView to their views by
 * id, and sets them to null on unbind. rootView must exist because the web view is later added
 * into it.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

/**
 * 说明:资讯详情网页
 */
public class InfoWebActivity_ViewBinding implements Unbinder {
    private InfoWebActivity target;

    @UiThread
    public InfoWebActivity_ViewBinding(InfoWebActivity target) {
        // Uses the decor view, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoWebActivity_ViewBinding(InfoWebActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and the message
        // names the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_web_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_info_web_title2, "field 'tvTitle2'", TextView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_info_web_title, "field 'linTitle'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InfoWebActivity target = this.target;
        // Bindings can be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.linTitle = null;
        target.rootView = null;
    }
}

/*
 * Fills BrandJoinActivity's six view fields by id from a root view and clears them again in
 * `unbind`. There are no click listeners to attach or remove.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandJoinActivity_ViewBinding implements Unbinder {
  private BrandJoinActivity target;

  @UiThread
  public BrandJoinActivity_ViewBinding(BrandJoinActivity target) {
    // With only the activity given, the search root is its window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandJoinActivity_ViewBinding(BrandJoinActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandJoinActivity target = this.target;
    // The field is nulled right after this check, so a second `unbind` call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvNum = null;
    target.tvTime = null;
    target.mRecycler = null;
    target.mScroll = null;
    target.mRefreshLayout = null;
  }
}

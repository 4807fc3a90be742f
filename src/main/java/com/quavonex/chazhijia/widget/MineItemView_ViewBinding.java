/*
 * Generated ButterKnife binder that copies five views from a source hierarchy into MineItemView's
 * fields and nulls them again in unbind, which may run only once per binder.
 */
package com.quavonex.chazhijia.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class MineItemView_ViewBinding implements Unbinder {
  private MineItemView target;

  @UiThread
  public MineItemView_ViewBinding(MineItemView target) {
    // Uses the view itself as the search root; MineItemView instead binds with its inflated child
    // as the source.
    this(target, target);
  }

  @UiThread
  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the source must
    // contain all five ids.
    target.vTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'vTvSubtitle'", TextView.class);
    target.vTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'vTvHint'", TextView.class);
    target.vLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'vLeftIcon'", ImageView.class);
    target.tRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'tRightIcon'", ImageView.class);
    target.vRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'vRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemView target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here rather than
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvSubtitle = null;
    target.vTvHint = null;
    target.vLeftIcon = null;
    target.tRightIcon = null;
    target.vRightIcon = null;
  }
}

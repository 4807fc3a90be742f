/*
 * Butter Knife view binding for ClassFragment: the constructor looks up the nine @BindView fields
 * in the given root view, checking each one's type, and unbind sets them all back to null.
 */
package com.quavonex.chazhijia.ui.classMoudle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLeftRecycler = Utils.findRequiredViewAsType(source, R.id.mLeftRecycler, "field 'mLeftRecycler'", RecyclerView.class);
    target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundedImageView.class);
    target.mRightRecycler = Utils.findRequiredViewAsType(source, R.id.mRightRecycler, "field 'mRightRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvActivityTitlea = Utils.findRequiredViewAsType(source, R.id.tv_activity_titlea, "field 'tvActivityTitlea'", TextView.class);
    target.tvActivityTitleab = Utils.findRequiredViewAsType(source, R.id.tv_activity_titleab, "field 'tvActivityTitleab'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until a new binding is made.
    target.tvTitle = null;
    target.mLeftRecycler = null;
    target.rivLogo = null;
    target.mRightRecycler = null;
    target.mRefreshLayout = null;
    target.tvRightTitle = null;
    target.tvActivityTitlea = null;
    target.tvActivityTitleab = null;
    target.rlActivity = null;
  }
}

/*
 * Connects ChooseCouponActivity's recycler and commit button to views under a root view. Clicks on
 * the commit button go to the activity's no-argument onViewClicked. unbind nulls both fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  private View tvCommitViewRef;

  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // An activity has no separate root view, so the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCouponActivity_ViewBinding(final ChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitViewRef = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice, so
    // setResult and finish run only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.tvCommit = null;

    tvCommitViewRef.setOnClickListener(null);
    tvCommitViewRef = null;
  }
}

/*
 * Assigns InviteListActivity's four view fields from a root view and sets them back to null in
 * unbind. This screen has no click bindings, so no views or listeners are kept here.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  @UiThread
  public InviteListActivity_ViewBinding(InviteListActivity target) {
    // The decor view as root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_list_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_list_money, "field 'tvMoney'", TextView.class);
    target.smList = Utils.findRequiredViewAsType(source, R.id.smar_invite_list, "field 'smList'", SmartRefreshLayout.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_invite_list, "field 'recList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvMoney = null;
    target.smList = null;
    // After unbind, the activity's view fields are null, so callbacks arriving later would fail on
    // them.
    target.recList = null;
  }
}

/*
 * Connects InviteFriendsActivity's fields and click handling to views found under a root view, and
 * removes those connections in unbind. The two-argument constructor looks up the two counter
 * TextViews and the three clickable views. It keeps each clickable view in a field so unbind can
 * detach its listener. All three listeners forward to the activity's single onClick, which tells
 * them apart by view id.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Each stored view is kept only so unbind can clear the listener set on it.
   */
  private View viewInviteFriend;

  private View viewInviteFriendLook;

  private View viewTitleBarRight;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view is not a TextView,
    // which surfaces layout mismatches at bind time.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onClick'");
    viewInviteFriend = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend_look, "method 'onClick'");
    viewInviteFriendLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_bar_right, "method 'onClick'");
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binding no longer holds the activity.
    this.target = null;

    target.tvNum = null;
    target.tvMoney = null;

    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewInviteFriendLook.setOnClickListener(null);
    viewInviteFriendLook = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}

/*
 * Connects MyInfoActivity to its layout. Nine display views (one image and eight text fields) are
 * assigned to the activity's fields. Eight clickable rows each get a listener that forwards to the
 * single MyInfoActivity.onClick, which therefore has to branch on the view id. Every lookup is
 * required, so a missing or mistyped view fails during binding. The rows are also held in this
 * object's own fields because unbind needs them to detach the listeners.
 */
package com.quavonex.chazhijia.ui.mineModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * References to the bound rows, held only so unbind can clear their click listeners.
   */
  private View linMyInfoHeader;
  private View linMyInfoName;
  private View linMyInfoPayPass;
  private View linMyInfoSex;
  private View linMyInfoLandPass;
  private View linMyInfoChangePhone;
  private View linMyInfoChangeAddress;
  private View linMyInfoUserType;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // Reused for each row in turn, and each result is copied into its own field before the next
    // reassignment. Without those copies, only the last row could be unbound.
    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_info_header, "field 'ivHeader'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_user_id, "field 'tvUserId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_info_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_my_info_sex, "field 'tvSex'", TextView.class);
    target.tvLandPass = Utils.findRequiredViewAsType(source, R.id.tv_my_info_land_pass, "field 'tvLandPass'", TextView.class);
    target.tvPayPass = Utils.findRequiredViewAsType(source, R.id.tv_my_info_pay_pass, "field 'tvPayPass'", TextView.class);
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_info_change_phone, "field 'tvChangePhone'", TextView.class);
    target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_info_change_address, "field 'tvChangeAddress'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_my_info_user_type, "field 'tvUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_info_header, "method 'onClick'");
    linMyInfoHeader = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the current one, so a quick double tap on a row is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_name, "method 'onClick'");
    linMyInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_pay_pass, "method 'onClick'");
    linMyInfoPayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_sex, "method 'onClick'");
    linMyInfoSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_land_pass, "method 'onClick'");
    linMyInfoLandPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_change_phone, "method 'onClick'");
    linMyInfoChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_info_change_address, "method 'onClick'");
    linMyInfoChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last row wired. Each row set up here needs a matching clear in unbind, or its
    // listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.lin_my_info_user_type, "method 'onClick'");
    linMyInfoUserType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.ivHeader = null;
    target.tvUserId = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvLandPass = null;
    target.tvPayPass = null;
    target.tvChangePhone = null;
    target.tvChangeAddress = null;
    target.tvUserType = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // forwarding listener.
    linMyInfoHeader.setOnClickListener(null);
    linMyInfoHeader = null;
    linMyInfoName.setOnClickListener(null);
    linMyInfoName = null;
    linMyInfoPayPass.setOnClickListener(null);
    linMyInfoPayPass = null;
    linMyInfoSex.setOnClickListener(null);
    linMyInfoSex = null;
    linMyInfoLandPass.setOnClickListener(null);
    linMyInfoLandPass = null;
    linMyInfoChangePhone.setOnClickListener(null);
    linMyInfoChangePhone = null;
    linMyInfoChangeAddress.setOnClickListener(null);
    linMyInfoChangeAddress = null;
    linMyInfoUserType.setOnClickListener(null);
    linMyInfoUserType = null;
  }
}

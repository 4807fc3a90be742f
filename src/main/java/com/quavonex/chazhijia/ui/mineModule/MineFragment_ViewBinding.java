/*
 * Connects the MineFragment layout to the fragment. The constructor finds each required view by id
 * in source, stores 20 of them in the fragment's fields and wires 27 clickable views to the
 * fragment's single onClick method. The clickable views are also kept here so that unbind can take
 * their listeners off again. Construction must come before unbind, and unbind may run only once;
 * after it, all of the fragment's bound view fields are null.
 */
package com.quavonex.chazhijia.ui.mineModule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

/**
 * An instance is bound while its target is non-null; unbind clears the target and refuses to run a
 * second time.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; every click listener below captures it.
   */
  private MineFragment target;

  /**
   * These hold the click targets only for unbind; the fragment sees just the ones it also has a
   * field for, such as tvPhone for tv_mine_phone.
   */
  private View tvMineNoLandView;
  private View rivMineHeaderView;
  private View conMineLandInfoView;
  private View relMineLandInfoView;
  private View tvMinePhoneView;
  private View relMineOrder1View;
  private View relMineOrder2View;
  private View relMineOrder3View;
  private View relMineOrder4View;
  private View relMineOrder5View;
  private View linMineTool4View;
  private View linMineTool5View;
  private View linMineTool3View;
  private View linMineTool1View;
  private View linMineTool2View;
  private View linMineTool10View;
  private View linMineTool6View;
  private View linMineTool7View;
  private View linMineTool8View;
  private View linMineTool9View;
  private View ivMineSettingView;
  private View linMineCouView;
  private View linMineCollsView;
  private View linMineRelView;
  private View linMineWalView;
  private View tvMineAllOrderView;
  private View tvMineSwitchBusinessView;

  /**
   * source must contain every id below. A missing view throws IllegalStateException with the
   * quoted description, and a view of the wrong class fails the cast with the same kind of error.
   * Binding stops at the first failure and leaves the fields set before it in place.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the found view can be both cast into a field and given a
    // listener.
    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_mine_tab, "field 'tvTab'", TextView.class);
    target.tvCou = Utils.findRequiredViewAsType(source, R.id.tv_mine_cou, "field 'tvCou'", TextView.class);
    target.tvColls = Utils.findRequiredViewAsType(source, R.id.tv_mine_colls, "field 'tvColls'", TextView.class);
    target.tvRel = Utils.findRequiredViewAsType(source, R.id.tv_mine_rel, "field 'tvRel'", TextView.class);
    target.tvWal = Utils.findRequiredViewAsType(source, R.id.tv_mine_wal, "field 'tvWal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    // The view is looked up once with a description naming both the field and onClick, then cast
    // with a description naming only the field, so each failure message says which step broke.
    view = Utils.findRequiredView(source, R.id.tv_mine_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_mine_phone, "field 'tvPhone'", TextView.class);
    // Kept so unbind can remove this listener; the fragment's own tvPhone is cleared separately.
    tvMinePhoneView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has re-enabled it, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and since all 27 listeners call the same method, that view
        // is the only thing that tells them apart.
        target.onClick(p0);
      }
    });
    // tvNoLand and the two login-info containers below are each both a field and a click target,
    // so the fragment can reach them from code and also receives their taps.
    view = Utils.findRequiredView(source, R.id.tv_mine_no_land, "field 'tvNoLand' and method 'onClick'");
    target.tvNoLand = Utils.castView(view, R.id.tv_mine_no_land, "field 'tvNoLand'", TextView.class);
    tvMineNoLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relInfo and conLandInfo share onClick but are kept with different layout types, a
    // RelativeLayout and a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.rel_mine_land_info, "field 'relInfo' and method 'onClick'");
    target.relInfo = Utils.castView(view, R.id.rel_mine_land_info, "field 'relInfo'", RelativeLayout.class);
    relMineLandInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_mine_land_info, "field 'conLandInfo' and method 'onClick'");
    target.conLandInfo = Utils.castView(view, R.id.con_mine_land_info, "field 'conLandInfo'", ConstraintLayout.class);
    conMineLandInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five order count labels are display-only; taps on the orders land on the rel_mine_order
    // rows bound further down, which the fragment holds no field for.
    target.tvOrder1Mess = Utils.findRequiredViewAsType(source, R.id.tv_mine_order1_mess, "field 'tvOrder1Mess'", TextView.class);
    target.tvOrder2Mess = Utils.findRequiredViewAsType(source, R.id.tv_mine_order2_mess, "field 'tvOrder2Mess'", TextView.class);
    target.tvOrder3Mess = Utils.findRequiredViewAsType(source, R.id.tv_mine_order3_mess, "field 'tvOrder3Mess'", TextView.class);
    target.tvOrder4Mess = Utils.findRequiredViewAsType(source, R.id.tv_mine_order4_mess, "field 'tvOrder4Mess'", TextView.class);
    target.tvOrder5Mess = Utils.findRequiredViewAsType(source, R.id.tv_mine_order5_mess, "field 'tvOrder5Mess'", TextView.class);
    // The header must be a RoundedImageView; a plain ImageView at this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.riv_mine_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.riv_mine_header, "field 'ivHeader'", RoundedImageView.class);
    rivMineHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSwitchBusiness is bound the same way as tvPhone: one lookup, a cast for the field, a kept
    // reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_switch_business, "field 'tvSwitchBusiness' and method 'onClick'");
    target.tvSwitchBusiness = Utils.castView(view, R.id.tv_mine_switch_business, "field 'tvSwitchBusiness'", TextView.class);
    tvMineSwitchBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the label of tool 5 is a field; lin_mine_tool5 itself is wired for clicks further down
    // without one.
    target.tvTool5Str = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_str, "field 'tvTool5Str'", TextView.class);
    // linTool1 is the only tool row the fragment holds as a field; the other nine tool rows are
    // click targets only.
    view = Utils.findRequiredView(source, R.id.lin_mine_tool1, "field 'linTool1' and method 'onClick'");
    target.linTool1 = Utils.castView(view, R.id.lin_mine_tool1, "field 'linTool1'", LinearLayout.class);
    linMineTool1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is held by the fragment but gets no listener here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This is a click-only binding, so the description mentions just the method, since no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.rel_mine_order1, "method 'onClick'");
    relMineOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_order2, "method 'onClick'");
    relMineOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_order3, "method 'onClick'");
    relMineOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_order4, "method 'onClick'");
    relMineOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_order5, "method 'onClick'");
    relMineOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tool rows are bound in the order 4, 5, 3, 2, 10, 6, 7, 8, 9; this order only decides
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.lin_mine_tool4, "method 'onClick'");
    linMineTool4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool5, "method 'onClick'");
    linMineTool5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool3, "method 'onClick'");
    linMineTool3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool2, "method 'onClick'");
    linMineTool2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool10, "method 'onClick'");
    linMineTool10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool6, "method 'onClick'");
    linMineTool6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool7, "method 'onClick'");
    linMineTool7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool8, "method 'onClick'");
    linMineTool8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool9, "method 'onClick'");
    linMineTool9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end every binding is click-only; lin_mine_cou is the clickable row, while
    // tv_mine_cou above is the separate text field tvCou.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onClick'");
    ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_cou, "method 'onClick'");
    linMineCouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_colls, "method 'onClick'");
    linMineCollsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_rel, "method 'onClick'");
    linMineRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_wal, "method 'onClick'");
    linMineWalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mine_all_order is the last click target; like the order rows, it reaches the fragment
    // only through onClick.
    view = Utils.findRequiredView(source, R.id.tv_mine_all_order, "method 'onClick'");
    tvMineAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run after the constructor and at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later line throws, any further call stops at the
    // check above.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that still runs once its
    // view is gone must not touch them.
    target.tvTab = null;
    target.tvCou = null;
    target.tvColls = null;
    target.tvRel = null;
    target.tvWal = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNoLand = null;
    target.relInfo = null;
    target.conLandInfo = null;
    target.tvOrder1Mess = null;
    target.tvOrder2Mess = null;
    target.tvOrder3Mess = null;
    target.tvOrder4Mess = null;
    target.tvOrder5Mess = null;
    target.ivHeader = null;
    target.tvSwitchBusiness = null;
    target.tvTool5Str = null;
    target.linTool1 = null;
    target.mRefreshLayout = null;

    // Each anonymous listener holds target, so removing it from the view cuts the link from the
    // view tree back to the fragment before the reference here is dropped.
    tvMineNoLandView.setOnClickListener(null);
    tvMineNoLandView = null;
    rivMineHeaderView.setOnClickListener(null);
    rivMineHeaderView = null;
    conMineLandInfoView.setOnClickListener(null);
    conMineLandInfoView = null;
    relMineLandInfoView.setOnClickListener(null);
    relMineLandInfoView = null;
    tvMinePhoneView.setOnClickListener(null);
    tvMinePhoneView = null;
    relMineOrder1View.setOnClickListener(null);
    relMineOrder1View = null;
    relMineOrder2View.setOnClickListener(null);
    relMineOrder2View = null;
    relMineOrder3View.setOnClickListener(null);
    relMineOrder3View = null;
    relMineOrder4View.setOnClickListener(null);
    relMineOrder4View = null;
    relMineOrder5View.setOnClickListener(null);
    relMineOrder5View = null;
    linMineTool4View.setOnClickListener(null);
    linMineTool4View = null;
    linMineTool5View.setOnClickListener(null);
    linMineTool5View = null;
    linMineTool3View.setOnClickListener(null);
    linMineTool3View = null;
    linMineTool1View.setOnClickListener(null);
    linMineTool1View = null;
    linMineTool2View.setOnClickListener(null);
    linMineTool2View = null;
    linMineTool10View.setOnClickListener(null);
    linMineTool10View = null;
    linMineTool6View.setOnClickListener(null);
    linMineTool6View = null;
    linMineTool7View.setOnClickListener(null);
    linMineTool7View = null;
    linMineTool8View.setOnClickListener(null);
    linMineTool8View = null;
    linMineTool9View.setOnClickListener(null);
    linMineTool9View = null;
    ivMineSettingView.setOnClickListener(null);
    ivMineSettingView = null;
    linMineCouView.setOnClickListener(null);
    linMineCouView = null;
    linMineCollsView.setOnClickListener(null);
    linMineCollsView = null;
    linMineRelView.setOnClickListener(null);
    linMineRelView = null;
    linMineWalView.setOnClickListener(null);
    linMineWalView = null;
    tvMineAllOrderView.setOnClickListener(null);
    tvMineAllOrderView = null;
    // The switch-business view is released last; after this line no view holds a listener that
    // points to this binding.
    tvMineSwitchBusinessView.setOnClickListener(null);
    tvMineSwitchBusinessView = null;
  }
}

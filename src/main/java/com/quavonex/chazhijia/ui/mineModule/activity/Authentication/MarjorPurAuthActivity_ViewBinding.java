/*
 * Binds the views of a MarjorPurAuthActivity layout to the activity's fields and routes clicks
 * from seven of them to the activity's single onClick method, using the ButterKnife library. The
 * constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and stores it on the activity. For clickable views it also keeps its own reference
 * so unbind can later detach the listener. The activity calls unbind once, when its views are
 * going away, which nulls every bound field and removes every listener this class installed.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.MineItemEditView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MarjorPurAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity that owns the bound fields; set to null by unbind, so a null here means the
   * bindings have already been cleared.
   */
  private MarjorPurAuthActivity target;

  /**
   * Each of these seven fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener; views bound without a listener get no such field.
   */
  private View linPhoto1Click;
  private View linPhoto2Click;
  private View linPhoto3Click;
  private View edRegAreaClick;
  private View edBusinessCarClick;
  private View tvTypeClick;
  private View tvSumbitClick;

  /**
   * Uses the activity window's decor view as the lookup root, so it must run after the activity's
   * content view is set, or the required lookups below fail.
   */
  public MarjorPurAuthActivity_ViewBinding(MarjorPurAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens entirely in the constructor: every lookup is required, so the first missing id
   * or wrong view type throws and leaves the rest unbound.
   */
  public MarjorPurAuthActivity_ViewBinding(final MarjorPurAuthActivity target, View source) {
    this.target = target;

    // One local reused for every clickable view; each one is copied into its own click field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is what appears in that error message.
    view = Utils.findRequiredView(source, R.id.lin_mine_tool5_photo1, "field 'linPhoto1' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws with the given description if
    // it is some other type.
    target.linPhoto1 = Utils.castView(view, R.id.lin_mine_tool5_photo1, "field 'linPhoto1'", LinearLayout.class);
    linPhoto1Click = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable step has run
    // on the main thread, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method with the clicked view, so onClick must tell
        // them apart from v itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool5_photo2, "field 'linPhoto2' and method 'onClick'");
    target.linPhoto2 = Utils.castView(view, R.id.lin_mine_tool5_photo2, "field 'linPhoto2'", LinearLayout.class);
    linPhoto2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_tool5_photo3, "field 'linPhoto3' and method 'onClick'");
    target.linPhoto3 = Utils.castView(view, R.id.lin_mine_tool5_photo3, "field 'linPhoto3'", LinearLayout.class);
    linPhoto3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Photo rows 4 to 7 are only bound as fields; unlike rows 1 to 3 they get no click listener
    // and so no click field.
    target.linPhoto4 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo4, "field 'linPhoto4'", LinearLayout.class);
    target.linPhoto5 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo5, "field 'linPhoto5'", LinearLayout.class);
    target.linPhoto6 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo6, "field 'linPhoto6'", LinearLayout.class);
    target.linPhoto7 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo7, "field 'linPhoto7'", LinearLayout.class);
    target.tvTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_type_str, "field 'tvTypeStr'", TextView.class);
    target.tvPhotoStr1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo1_str, "field 'tvPhotoStr1'", TextView.class);
    target.tvPhotoStr2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo2_str, "field 'tvPhotoStr2'", TextView.class);
    target.tvPhotoStr3 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo3_str, "field 'tvPhotoStr3'", TextView.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_mine_tool5_photo1, "field 'ivPhoto1'", RoundedImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_mine_tool5_photo2, "field 'ivPhoto2'", RoundedImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_mine_tool5_photo3, "field 'ivPhoto3'", RoundedImageView.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_license_name_str, "field 'tvLicenseName'", TextView.class);
    target.edLicenseName = Utils.findRequiredViewAsType(source, R.id.ed_marjor_pur_license_name, "field 'edLicenseName'", MineItemEditView.class);
    target.tvRegAddress = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_reg_address_str, "field 'tvRegAddress'", TextView.class);
    target.edRegAddress = Utils.findRequiredViewAsType(source, R.id.ed_marjor_pur_reg_address, "field 'edRegAddress'", MineItemEditView.class);
    target.tvRegArea = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_reg_area_str, "field 'tvRegArea'", TextView.class);
    // This EditText is bound like a button: its clicks go to onClick as well as being stored as an
    // ordinary field.
    view = Utils.findRequiredView(source, R.id.ed_marjor_pur_reg_area, "field 'edRegArea' and method 'onClick'");
    target.edRegArea = Utils.castView(view, R.id.ed_marjor_pur_reg_area, "field 'edRegArea'", EditText.class);
    edRegAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRegNumber = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_reg_number_str, "field 'tvRegNumber'", TextView.class);
    target.edRegNumber = Utils.findRequiredViewAsType(source, R.id.ed_marjor_pur_reg_number, "field 'edRegNumber'", MineItemEditView.class);
    target.tvBusinessCar = Utils.findRequiredViewAsType(source, R.id.tv_marjor_pur_business_cat_str, "field 'tvBusinessCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_marjor_pur_business_cat, "field 'edBusinessCar' and method 'onClick'");
    target.edBusinessCar = Utils.castView(view, R.id.ed_marjor_pur_business_cat, "field 'edBusinessCar'", EditText.class);
    edBusinessCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marjor_pur_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_marjor_pur_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view follows the same pattern, storing the field, keeping the view for unbind and
    // routing its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_marjor_pur_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = Utils.castView(view, R.id.tv_marjor_pur_sumbit, "field 'tvSumbit'", TextView.class);
    tvSumbitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linTip = Utils.findRequiredViewAsType(source, R.id.lin_marjor_pur_tip, "field 'linTip'", LinearLayout.class);
    // Bound with no cast, so the field receives a plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_marjor_pur_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared right after the check.
    MarjorPurAuthActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to the view tree after
    // unbinding.
    target.linPhoto1 = null;
    target.linPhoto2 = null;
    target.linPhoto3 = null;
    target.linPhoto4 = null;
    target.linPhoto5 = null;
    target.linPhoto6 = null;
    target.linPhoto7 = null;
    target.tvTypeStr = null;
    target.tvPhotoStr1 = null;
    target.tvPhotoStr2 = null;
    target.tvPhotoStr3 = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.tvLicenseName = null;
    target.edLicenseName = null;
    target.tvRegAddress = null;
    target.edRegAddress = null;
    target.tvRegArea = null;
    target.edRegArea = null;
    target.tvRegNumber = null;
    target.edRegNumber = null;
    target.tvBusinessCar = null;
    target.edBusinessCar = null;
    target.tvType = null;
    target.tvSumbit = null;
    target.linTip = null;
    target.viewBottom = null;

    // Each anonymous listener captured the activity, so leaving it on the view would keep the
    // activity reachable from that view; removing it breaks that link.
    linPhoto1Click.setOnClickListener(null);
    linPhoto1Click = null;
    linPhoto2Click.setOnClickListener(null);
    linPhoto2Click = null;
    linPhoto3Click.setOnClickListener(null);
    linPhoto3Click = null;
    edRegAreaClick.setOnClickListener(null);
    edRegAreaClick = null;
    edBusinessCarClick.setOnClickListener(null);
    edBusinessCarClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    tvSumbitClick.setOnClickListener(null);
    tvSumbitClick = null;
  }
}

/*
 * Binds the views of a Tool5MineActivity layout to the activity's fields and sends clicks from
 * eleven of them to the activity's one onClick method, using the ButterKnife library. The
 * constructor finds each view by resource id under a root view, casts it to the type of the
 * matching field and assigns it to the activity. Views that receive a click listener are also kept
 * in this object so that unbind can detach them later. A single unbind call, made when the
 * activity's views are being torn down, clears every bound field, removes every installed listener
 * and marks the binding as spent; a second call throws.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.MineItemEditView;
import com.makeramen.roundedimageview.RoundedImageView;

public class Tool5MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private Tool5MineActivity target;

  /**
   * Eleven views with listeners are kept here: the seven photo images plus the area, business
   * category, type and submit views. Only unbind reads them.
   */
  private View ivPhoto1Click;
  private View ivPhoto2Click;
  private View ivPhoto3Click;
  private View ivPhoto4Click;
  private View ivPhoto5Click;
  private View ivPhoto6Click;
  private View ivPhoto7Click;
  private View edRegAreaClick;
  private View edBusinessCarClick;
  private View tvTypeClick;
  private View tvSumbitClick;

  /**
   * Looks views up under the activity's window decor view, so the content view must already be set
   * when this runs.
   */
  public Tool5MineActivity_ViewBinding(Tool5MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required, so binding stops with an exception at the first id that is missing
   * or has the wrong view type; fields after that point stay unset.
   */
  public Tool5MineActivity_ViewBinding(final Tool5MineActivity target, View source) {
    this.target = target;

    // Shared by every clickable lookup; its value is saved in the matching click field before it
    // is reassigned.
    View view;
    // The type label is bound without a listener; findRequiredViewAsType finds and casts in one
    // step.
    target.tvTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_type_str, "field 'tvTypeStr'", TextView.class);
    target.tvPhotoStr1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo1_str, "field 'tvPhotoStr1'", TextView.class);
    target.tvPhotoStr2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo2_str, "field 'tvPhotoStr2'", TextView.class);
    target.tvPhotoStr3 = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo3_str, "field 'tvPhotoStr3'", TextView.class);
    // Here the photo image views, not the rows that hold them, are the clickable ones; each is
    // cast to RoundedImageView and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo1, "field 'ivPhoto1' and method 'onClick'");
    target.ivPhoto1 = Utils.castView(view, R.id.iv_mine_tool5_photo1, "field 'ivPhoto1'", RoundedImageView.class);
    ivPhoto1Click = view;
    // The debouncing listener ignores a further click that arrives before its main-thread
    // re-enable has run, so a double tap invokes onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick with the clicked view, so that method has to
        // branch on v to know which control fired.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo2, "field 'ivPhoto2' and method 'onClick'");
    target.ivPhoto2 = Utils.castView(view, R.id.iv_mine_tool5_photo2, "field 'ivPhoto2'", RoundedImageView.class);
    ivPhoto2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo3, "field 'ivPhoto3' and method 'onClick'");
    target.ivPhoto3 = Utils.castView(view, R.id.iv_mine_tool5_photo3, "field 'ivPhoto3'", RoundedImageView.class);
    ivPhoto3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo4, "field 'ivPhoto4' and method 'onClick'");
    target.ivPhoto4 = Utils.castView(view, R.id.iv_mine_tool5_photo4, "field 'ivPhoto4'", RoundedImageView.class);
    ivPhoto4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo5, "field 'ivPhoto5' and method 'onClick'");
    target.ivPhoto5 = Utils.castView(view, R.id.iv_mine_tool5_photo5, "field 'ivPhoto5'", RoundedImageView.class);
    ivPhoto5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo6, "field 'ivPhoto6' and method 'onClick'");
    target.ivPhoto6 = Utils.castView(view, R.id.iv_mine_tool5_photo6, "field 'ivPhoto6'", RoundedImageView.class);
    ivPhoto6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seventh photo image is the last of the seven clickable photos; all seven use the same
    // find, cast, save and listen steps.
    view = Utils.findRequiredView(source, R.id.iv_mine_tool5_photo7, "field 'ivPhoto7' and method 'onClick'");
    target.ivPhoto7 = Utils.castView(view, R.id.iv_mine_tool5_photo7, "field 'ivPhoto7'", RoundedImageView.class);
    ivPhoto7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_photo_tip, "field 'tvPhotoTip'", TextView.class);
    // Photo rows 1 to 7 are bound as plain LinearLayout fields with no listener, so they have no
    // click fields and unbind only nulls them.
    target.linPhoto1 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo1, "field 'linPhoto1'", LinearLayout.class);
    target.linPhoto2 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo2, "field 'linPhoto2'", LinearLayout.class);
    target.linPhoto3 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo3, "field 'linPhoto3'", LinearLayout.class);
    target.linPhoto4 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo4, "field 'linPhoto4'", LinearLayout.class);
    target.linPhoto5 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo5, "field 'linPhoto5'", LinearLayout.class);
    target.linPhoto6 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo6, "field 'linPhoto6'", LinearLayout.class);
    target.linPhoto7 = Utils.findRequiredViewAsType(source, R.id.lin_mine_tool5_photo7, "field 'linPhoto7'", LinearLayout.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_license_name_str, "field 'tvLicenseName'", TextView.class);
    target.edLicenseName = Utils.findRequiredViewAsType(source, R.id.ed_mine_tool5_license_name, "field 'edLicenseName'", MineItemEditView.class);
    target.tvRegAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_reg_address_str, "field 'tvRegAddress'", TextView.class);
    target.edRegAddress = Utils.findRequiredViewAsType(source, R.id.ed_mine_tool5_reg_address, "field 'edRegAddress'", MineItemEditView.class);
    target.tvRegArea = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_reg_area_str, "field 'tvRegArea'", TextView.class);
    // An EditText wired for clicks: besides being a field, its taps are routed to onClick like the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.ed_mine_tool5_reg_area, "field 'edRegArea' and method 'onClick'");
    target.edRegArea = Utils.castView(view, R.id.ed_mine_tool5_reg_area, "field 'edRegArea'", EditText.class);
    edRegAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRegNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_reg_number_str, "field 'tvRegNumber'", TextView.class);
    target.edRegNumber = Utils.findRequiredViewAsType(source, R.id.ed_mine_tool5_reg_number, "field 'edRegNumber'", MineItemEditView.class);
    target.tvBusinessCar = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_business_cat_str, "field 'tvBusinessCar'", TextView.class);
    // Same click pattern as the area field, for the business category EditText.
    view = Utils.findRequiredView(source, R.id.ed_mine_tool5_business_cat, "field 'edBusinessCar' and method 'onClick'");
    target.edBusinessCar = Utils.castView(view, R.id.ed_mine_tool5_business_cat, "field 'edBusinessCar'", EditText.class);
    edBusinessCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_tool5_id_card_str, "field 'tvIdCard'", TextView.class);
    // The ID card field is an ordinary EditText with no listener, unlike the area and business
    // category fields.
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_mine_tool5_id_card, "field 'edIdCard'", EditText.class);
    // The type view is clickable, while the type label bound earlier is not.
    view = Utils.findRequiredView(source, R.id.tv_mine_tool5_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_mine_tool5_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_mine_tool5_name, "field 'edName'", MineItemEditView.class);
    // Only the RecyclerView reference is bound; no adapter or layout manager is set here.
    target.recOtherPic = Utils.findRequiredViewAsType(source, R.id.rec_mine_tool5_other, "field 'recOtherPic'", RecyclerView.class);
    // The submit view is the last binding; if every lookup above succeeded, all eleven click
    // fields are non-null when unbind runs.
    view = Utils.findRequiredView(source, R.id.tv_mine_tool5_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = Utils.castView(view, R.id.tv_mine_tool5_sumbit, "field 'tvSumbit'", TextView.class);
    tvSumbitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the field can be cleared straight after the null check.
    Tool5MineActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor set on the activity is nulled so the activity no
    // longer references the view tree.
    target.tvTypeStr = null;
    target.tvPhotoStr1 = null;
    target.tvPhotoStr2 = null;
    target.tvPhotoStr3 = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivPhoto4 = null;
    target.ivPhoto5 = null;
    target.ivPhoto6 = null;
    target.ivPhoto7 = null;
    target.tvPhotoTip = null;
    target.linPhoto1 = null;
    target.linPhoto2 = null;
    target.linPhoto3 = null;
    target.linPhoto4 = null;
    target.linPhoto5 = null;
    target.linPhoto6 = null;
    target.linPhoto7 = null;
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
    target.tvIdCard = null;
    target.edIdCard = null;
    target.tvType = null;
    target.edName = null;
    target.recOtherPic = null;
    target.tvSumbit = null;

    // Removing the listeners matters because each anonymous listener captured the activity; a view
    // that outlives it would otherwise keep the activity alive.
    ivPhoto1Click.setOnClickListener(null);
    ivPhoto1Click = null;
    ivPhoto2Click.setOnClickListener(null);
    ivPhoto2Click = null;
    ivPhoto3Click.setOnClickListener(null);
    ivPhoto3Click = null;
    ivPhoto4Click.setOnClickListener(null);
    ivPhoto4Click = null;
    ivPhoto5Click.setOnClickListener(null);
    ivPhoto5Click = null;
    ivPhoto6Click.setOnClickListener(null);
    ivPhoto6Click = null;
    ivPhoto7Click.setOnClickListener(null);
    ivPhoto7Click = null;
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

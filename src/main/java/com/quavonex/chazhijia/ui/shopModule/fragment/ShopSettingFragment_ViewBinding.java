/*
 * Connects a ShopSettingFragment to its layout through ButterKnife. The constructor looks up
 * eleven display views and stores them in the fragment's fields. It then finds thirteen tappable
 * views and sends every tap to the fragment's single onClick(View), which must tell taps apart by
 * the id of the View it receives. Each tappable view is also kept in a field here so unbind() can
 * later remove its listener. Construct once after the layout exists and unbind once when the views
 * go away, because a second unbind throws.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and later cleared; it is set to null in unbind, which is
   * how a second unbind call is detected.
   */
  private ShopSettingFragment target;

  /**
   * Each of these fields holds one tappable view found in the constructor, kept only so unbind can
   * remove its listener and drop the reference.
   */
  private View view7f090609;

  private View view7f09024f;

  private View view7f09028f;

  private View view7f090290;

  private View view7f0905ff;

  private View view7f090291;

  private View view7f0905fc;

  private View view7f090604;

  private View view7f09060b;

  private View view7f090294;

  private View view7f090292;

  private View view7f090606;

  private View view7f090293;

  /**
   * Ids are searched under source. Every id must exist there, or ButterKnife's Utils throws an
   * IllegalStateException naming the field or method given in the description string.
   */
  public ShopSettingFragment_ViewBinding(final ShopSettingFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each tappable lookup before it is copied into its own field.
    View view;
    // findRequiredViewAsType also casts, so in the layout each iv_* id must be a RoundedImageView
    // and each tv_* id a TextView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_setting_logo, "field 'ivLogo'", RoundedImageView.class);
    target.tvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_business_category, "field 'tvBusinessCategory'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_setting_img, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_type, "field 'tvType'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_business_type, "field 'tvType2'", TextView.class);
    target.tvCategories = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_main_categories, "field 'tvCategories'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_off_tra_account, "field 'tvAccount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_register_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_setting_change_phone, "field 'tvPhone'", TextView.class);
    // Every tappable view from here on follows the same three steps: find it, remember it for
    // unbind, and attach a debouncing listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_switch_business, "method 'onClick'");
    view7f090609 = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so a
    // double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the anonymous listener, not
        // the this.target field.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_shop_setting_logo, "method 'onClick'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_business_category, "method 'onClick'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_shop_setting_change_phone is bound above only as the display field tvPhone; the tap is
    // taken by this lin_ container instead.
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_change_phone, "method 'onClick'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Some tv_* ids in this run are bound only for clicks and have no matching display field on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_change_password, "method 'onClick'");
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_off_tra_account, "method 'onClick'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_about_us, "method 'onClick'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_out_land, "method 'onClick'");
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_version_description_str, "method 'onClick'");
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_shop_name, "method 'onClick'");
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_register_address, "method 'onClick'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_remark_store_name, "method 'onClick'");
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_setting_return_address, "method 'onClick'");
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the fragment's view fields.
    ShopSettingFragment target = this.target;
    // Calling unbind a second time throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment instance stays alive.
    target.ivLogo = null;
    target.tvBusinessCategory = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvType2 = null;
    target.tvCategories = null;
    target.tvShopName = null;
    target.tvAccount = null;
    target.tvAddress = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is dropped, which breaks the path from the
    // view back to the fragment held by the anonymous listener.
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}

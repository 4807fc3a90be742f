/*
 * Connects a StoreActivity's view fields to the views in its layout and sends taps on six of those
 * views to the activity's single onViewClicked method. The constructor looks up each required view
 * by id under a source view, casts it to the field's type, and, for each clickable view, keeps the
 * view in a private field and installs a click listener. unbind reverses the work: it nulls the
 * activity's fields and detaches the listeners through the kept views. Construction must come
 * first, and unbind may run only once.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private StoreActivity target;

  /**
   * This field and the five below hold the clickable views, so unbind can remove their listeners
   * without looking them up again.
   */
  private View view936;

  private View viewCf8;

  private View viewAd1;

  private View viewC10;

  private View view1156;

  private View view984;

  /**
   * Searches the activity's window decor view, so the content view must already be set; a missing
   * id makes the lookup throw instead of leaving the field null.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view936 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one fast
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so onViewClicked has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept locally,
    // because unbind has nothing to detach from them.
    target.rivStore = Utils.findRequiredViewAsType(source, R.id.riv_store, "field 'rivStore'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvAddressCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_address_collectNum, "field 'tvAddressCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_collect, "field 'tvAddCollect' and method 'onViewClicked'");
    target.tvAddCollect = Utils.castView(view, R.id.tv_add_collect, "field 'tvAddCollect'", TextView.class);
    viewCf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewAd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.mClassRecycle = Utils.findRequiredViewAsType(source, R.id.mClassRecycle, "field 'mClassRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    viewC10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view1156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_feedback, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_store_feedback, "field 'tvFeedBack'", TextView.class);
    view984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches any bound field gets null.
    target.llFinish = null;
    target.rivStore = null;
    target.tvStoreName = null;
    target.tvAddressCollectNum = null;
    target.tvAddCollect = null;
    target.llSearch = null;
    target.llHeader = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.llType1 = null;
    target.mClassRecycle = null;
    target.llClass = null;
    target.llService = null;
    target.ivClass = null;
    target.tvClass = null;
    target.tvFeedBack = null;

    // Removing each listener drops the anonymous object that still refers to the activity through
    // target.
    view936.setOnClickListener(null);
    view936 = null;
    viewCf8.setOnClickListener(null);
    viewCf8 = null;
    viewAd1.setOnClickListener(null);
    viewAd1 = null;
    viewC10.setOnClickListener(null);
    viewC10 = null;
    view1156.setOnClickListener(null);
    view1156 = null;
    view984.setOnClickListener(null);
    view984 = null;
  }
}

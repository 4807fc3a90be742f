/*
 * Connects HomeFragment to the views of an already inflated layout and later disconnects them. The
 * constructor looks up each view under `source` by id, stores it in a field of the fragment, and
 * attaches click handlers to four of them. Each handler forwards the clicked view to the
 * fragment's `onViewClicked`, which tells them apart by the view it receives. `unbind` reverses
 * all of this. It clears the fragment's fields and the stored click views and detaches their
 * listeners, and it may run only once per binding.
 */
package com.quavonex.chazhijia.ui.homeModule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.HScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four hold the views that received click listeners, so `unbind` can reach them again to
   * detach the listeners. They are set only in the constructor.
   */
  private View llLocationClickView;
  private View frMsgClickView;
  private View llSearchClickView;
  private View llNewsClickView;

  /**
   * `source` is the root view to search. A missing id, or a view that cannot be cast to the
   * requested class, makes the lookup throw, so the layout must contain every id used below.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The description string only feeds the exception message when the id is absent. The result is
    // kept in the reused local `view` because it needs both a cast and a listener.
    View view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationClickView = view;
    // `DebouncingOnClickListener` drops repeat clicks that arrive in quick succession. A double
    // tap therefore reaches `onViewClicked` once. The same pattern repeats for `fr_msg`,
    // `ll_search` and `ll_news`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_msg, "field 'frMsg' and method 'onViewClicked'");
    target.frMsg = Utils.castView(view, R.id.fr_msg, "field 'frMsg'", FrameLayout.class);
    frMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // No class is requested here, so the field receives a plain View without a cast.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.mMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.mMenuRecycle1, "field 'mMenuRecycle1'", RecyclerView.class);
    target.mCenterMenuRecycler = Utils.findRequiredViewAsType(source, R.id.mCenterMenuRecycler, "field 'mCenterMenuRecycler'", RecyclerView.class);
    target.mActivityRecycler = Utils.findRequiredViewAsType(source, R.id.mActivityRecycler, "field 'mActivityRecycler'", RecyclerView.class);
    target.llCenterMenu = Utils.findRequiredViewAsType(source, R.id.ll_center_menu, "field 'llCenterMenu'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.mNewTeaRecycler = Utils.findRequiredViewAsType(source, R.id.mNewTeaRecycler, "field 'mNewTeaRecycler'", RecyclerView.class);
    target.llNewTea = Utils.findRequiredViewAsType(source, R.id.ll_new_tea, "field 'llNewTea'", LinearLayout.class);
    target.mBrowseRecycler = Utils.findRequiredViewAsType(source, R.id.mBrowseRecycler, "field 'mBrowseRecycler'", RecyclerView.class);
    target.llBrowse = Utils.findRequiredViewAsType(source, R.id.ll_browse, "field 'llBrowse'", LinearLayout.class);
    target.mHomeGoodRecycle = Utils.findRequiredViewAsType(source, R.id.mHomeGoodRecycle, "field 'mHomeGoodRecycle'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_home_msg_num, "field 'tvNum'", TextView.class);
    target.mCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.mCategoryRecycler, "field 'mCategoryRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // Despite its name, this field is bound as a ViewFlipper. The view under `tv_news_title` must
    // actually be one, or the cast fails.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    llNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMenuRecycle2 = Utils.findRequiredViewAsType(source, R.id.mMenuRecycle2, "field 'mMenuRecycle2'", RecyclerView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_Scroll, "field 'hsvScroll'", HScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any clearing. A second `unbind` call then
    // hits the guard and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset to null, so the fragment no longer references these
    // views after unbinding.
    target.tvLocation = null;
    target.llLocation = null;
    target.llHeader = null;
    target.frMsg = null;
    target.banner = null;
    target.mScroll = null;
    target.mRefreshLayout = null;
    target.mainLine = null;
    target.flLine = null;
    target.mMenuRecycle1 = null;
    target.mCenterMenuRecycler = null;
    target.mActivityRecycler = null;
    target.llCenterMenu = null;
    target.llActivity = null;
    target.mNewTeaRecycler = null;
    target.llNewTea = null;
    target.mBrowseRecycler = null;
    target.llBrowse = null;
    target.mHomeGoodRecycle = null;
    target.tvNum = null;
    target.mCategoryRecycler = null;
    target.llSearch = null;
    target.llMenu = null;
    target.tvNewsTitle = null;
    target.llNews = null;
    target.mMenuRecycle2 = null;
    target.hsvScroll = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // `target`, so a view that stays alive would otherwise keep the fragment reachable and still
    // deliver clicks.
    llLocationClickView.setOnClickListener(null);
    llLocationClickView = null;
    frMsgClickView.setOnClickListener(null);
    frMsgClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    llNewsClickView.setOnClickListener(null);
    llNewsClickView = null;
  }
}

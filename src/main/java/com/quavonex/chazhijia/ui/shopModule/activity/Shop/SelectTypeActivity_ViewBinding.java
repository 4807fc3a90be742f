/*
 * Looks up SelectTypeActivity's five view fields under a root view, which is the window's decor
 * view when the one-argument constructor is used. It also routes clicks on the confirm count view
 * to the activity's onClick through DebouncingOnClickListener. unbind nulls the fields, detaches
 * the listener and may run only once.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  /**
   * Keeps the confirm view so unbind can remove its click listener after the activity's tvNum
   * field has been cleared.
   */
  private View view2131297447;

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recBussCat = Utils.findRequiredViewAsType(source, R.id.rec_buss_cat, "field 'recBussCat'", RecyclerView.class);
    // tvNum is both a bound field and the only click source here, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_buss_cat_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_buss_cat_num, "field 'tvNum'", TextView.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_business_cat_main, "field 'linMain'", LinearLayout.class);
    target.linBrand = Utils.findRequiredViewAsType(source, R.id.lin_business_cat_brand, "field 'linBrand'", LinearLayout.class);
    target.edBrand = Utils.findRequiredViewAsType(source, R.id.ed_business_cat_brand, "field 'edBrand'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeActivity target = this.target;
    // Clearing target straight after the null check makes a repeated unbind throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recBussCat = null;
    target.tvNum = null;
    target.linMain = null;
    target.linBrand = null;
    target.edBrand = null;

    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}

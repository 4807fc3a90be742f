/*
 * Looks up the three views SelectPromotionModeActivity needs under a root view and assigns them to
 * its fields, then routes clicks on the price row and price field to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. Clicks pass through
 * DebouncingOnClickListener before reaching onClick. unbind clears the fields and listeners, and
 * it can run only once.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class SelectPromotionModeActivity_ViewBinding implements Unbinder {
  private SelectPromotionModeActivity target;

  /**
   * Holds the price row view so unbind can still detach its listener after the activity field has
   * been set to null.
   */
  private View view2131296898;

  private View view2131296549;

  @UiThread
  public SelectPromotionModeActivity_ViewBinding(SelectPromotionModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPromotionModeActivity_ViewBinding(final SelectPromotionModeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.lin_promotion_mode_price, "field 'linPromotion' and method 'onClick'");
    target.linPromotion = Utils.castView(view, R.id.lin_promotion_mode_price, "field 'linPromotion'", LinearLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price edit text is registered as a click source too, so tapping it leads to the same
    // onClick as tapping the row.
    view = Utils.findRequiredView(source, R.id.ed_promotion_mode_price, "field 'edPromotion' and method 'onClick'");
    target.edPromotion = Utils.castView(view, R.id.ed_promotion_mode_price, "field 'edPromotion'", EditText.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recPromotion = Utils.findRequiredViewAsType(source, R.id.rec_promotion_mode_activity, "field 'recPromotion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPromotionModeActivity target = this.target;
    // Setting target to null right after the check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPromotion = null;
    target.edPromotion = null;
    target.recPromotion = null;

    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}

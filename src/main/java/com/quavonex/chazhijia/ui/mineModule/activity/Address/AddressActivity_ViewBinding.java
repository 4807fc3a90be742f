/*
 * Connects AddressActivity to its layout by looking up the refresh layout and the list by id into
 * the activity's fields. It also routes clicks on the title bar's right button to
 * AddressActivity.onClick. Both lookups are required, so a missing or wrongly typed view fails at
 * bind time rather than later.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvTitleBarRight;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Without an explicit root, the search covers the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
    target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    tvTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smarMy = null;
    target.recMy = null;

    // The button is kept in a field only so its listener can be removed here.
    tvTitleBarRight.setOnClickListener(null);
    tvTitleBarRight = null;
  }
}

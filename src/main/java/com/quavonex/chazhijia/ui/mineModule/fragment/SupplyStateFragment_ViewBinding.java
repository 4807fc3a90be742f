/*
 * Finds the refresh layout and the RecyclerView by id in the given root and stores them in the
 * fragment's fields. unbind nulls them and the target, and a second call throws
 * IllegalStateException.
 */
package com.quavonex.chazhijia.ui.mineModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SupplyStateFragment_ViewBinding implements Unbinder {
  private SupplyStateFragment target;

  public SupplyStateFragment_ViewBinding(SupplyStateFragment target, View source) {
    this.target = target;

    target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
    target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplyStateFragment target = this.target;
    // Because the target is nulled on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smarMy = null;
    target.recMy = null;
  }
}

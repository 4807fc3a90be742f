/*
 * Assigns VerDesActivity's five view fields from its layout, throwing when a required view is
 * absent or of another type. The one-argument constructor searches the window's decor view. No
 * listeners are set, so unbind only clears the fields. A second unbind throws because target is
 * already null.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class VerDesActivity_ViewBinding implements Unbinder {
  private VerDesActivity target;

  public VerDesActivity_ViewBinding(VerDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerDesActivity_ViewBinding(VerDesActivity target, View source) {
    this.target = target;

    target.tvVersion1 = Utils.findRequiredViewAsType(source, R.id.tv_ver_des_version1, "field 'tvVersion1'", TextView.class);
    // rootView is bound the same way as the text views, but as a LinearLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tvVersion2 = Utils.findRequiredViewAsType(source, R.id.tv_ver_des_version2, "field 'tvVersion2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_ver_des_time, "field 'tvTime'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_ver_des_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    VerDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion1 = null;
    target.rootView = null;
    target.tvVersion2 = null;
    target.tvTime = null;
    target.tvDetails = null;
  }
}

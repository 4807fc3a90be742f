/*
 * Connects BindingAlipayActivity's two input fields and submit button to views under a root view,
 * routes the button's clicks to onClick, and undoes all of this in unbind. The button is both a
 * field and a click target, so it is looked up once and then cast.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class BindingAlipayActivity_ViewBinding implements Unbinder {
  private BindingAlipayActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View viewBindAlipayBt;

  @UiThread
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAlipayActivity_ViewBinding(final BindingAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_bind_alipay_account, "field 'edAccount'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_bind_alipay_real_name, "field 'edName'", EditText.class);
    // One lookup serves both the tvBt field and the click binding; the description names both in
    // any error.
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay_bt, "field 'tvBt' and method 'onClick'");
    // Utils.castView throws if the found view is not a TextView.
    target.tvBt = Utils.castView(view, R.id.tv_bind_alipay_bt, "field 'tvBt'", TextView.class);
    viewBindAlipayBt = view;
    // DebouncingOnClickListener drops repeat clicks until the first has been dispatched, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingAlipayActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccount = null;
    target.edName = null;
    target.tvBt = null;

    // The listener is removed before the reference is dropped so the button stops holding a path
    // back to the activity.
    viewBindAlipayBt.setOnClickListener(null);
    viewBindAlipayBt = null;
  }
}

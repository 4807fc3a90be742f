/*
 * Looks up the edit box and the confirm view of ChangeStorNameActivity by id and stores them in
 * its fields. Confirm clicks go through a debouncing listener to the activity's onClick. unbind
 * releases both fields and the listener.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ChangeStorNameActivity_ViewBinding implements Unbinder {
  private ChangeStorNameActivity target;

  private View view2131297456;

  public ChangeStorNameActivity_ViewBinding(ChangeStorNameActivity target) {
    // With no explicit source view, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeStorNameActivity_ViewBinding(final ChangeStorNameActivity target, View source) {
    this.target = target;

    View view;
    target.edStoreName = Utils.findRequiredViewAsType(source, R.id.ed_change_stroe_name, "field 'edStoreName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_stroe_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_change_stroe_confirm, "field 'tvConfirm'", TextView.class);
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeStorNameActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edStoreName = null;
    target.tvConfirm = null;

    view2131297456.setOnClickListener(null);
    view2131297456 = null;
  }
}

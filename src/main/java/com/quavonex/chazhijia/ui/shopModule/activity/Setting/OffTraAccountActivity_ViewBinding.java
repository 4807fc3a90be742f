/*
 * Binds the three account edit boxes of OffTraAccountActivity by id and attaches a debouncing
 * click listener to the submit view, which forwards to the activity's onClick. The submit view is
 * kept only in this class, not in an activity field, so unbind can later detach its listener.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class OffTraAccountActivity_ViewBinding implements Unbinder {
  private OffTraAccountActivity target;

  private View view2131296766;

  public OffTraAccountActivity_ViewBinding(OffTraAccountActivity target) {
    // Uses the activity's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public OffTraAccountActivity_ViewBinding(final OffTraAccountActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_off_tra_account_name, "field 'edName'", EditText.class);
    target.edBack = Utils.findRequiredViewAsType(source, R.id.ed_off_tra_account_back, "field 'edBack'", EditText.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_off_tra_account, "field 'edAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_off_tra_account_sumbit_apply, "method 'onClick'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OffTraAccountActivity target = this.target;
    // Guards against a double unbind: after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edBack = null;
    target.edAccount = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}

/*
 * Fills MineItemEditView's five view fields by looking up their ids in a source view, and unbind
 * clears them again. findRequiredViewAsType throws when a view is missing or has the wrong type. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.quavonex.chazhijia.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class MineItemEditView_ViewBinding implements Unbinder {
  private MineItemEditView target;

  @UiThread
  public MineItemEditView_ViewBinding(MineItemEditView target) {
    // Uses the target itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public MineItemEditView_ViewBinding(MineItemEditView target, View source) {
    // ButterKnife.bind(this, view) in MineItemEditView reaches this form, with the inflated layout
    // as source.
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.tRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'tRightIcon'", ImageView.class);

  }

  @Override
  public void unbind() {
    MineItemEditView target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSubtitle = null;
    target.et = null;
    target.rightIcon = null;
    target.tRightIcon = null;

  }
}

/*
 * Binds the four edit boxes, the four label views and the confirm view of ReturnAddressActivity by
 * id. Two of them, the area edit box and the confirm view, get debouncing click listeners that
 * forward to the activity's onClick. Those two clickable views are also kept in fields here, so
 * unbind can detach their listeners after clearing every activity field.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ReturnAddressActivity_ViewBinding implements Unbinder {
  private ReturnAddressActivity target;

  private View view2131296557;

  private View view2131297768;

  public ReturnAddressActivity_ViewBinding(ReturnAddressActivity target) {
    // Searches the activity's window decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnAddressActivity_ViewBinding(final ReturnAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_return_address_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_return_address_phone, "field 'edPhone'", EditText.class);
    // The area box is looked up once as a plain view, so the same instance serves both as the
    // edArea field and as a click target.
    view = Utils.findRequiredView(source, R.id.ed_return_address_area, "field 'edArea' and method 'onClick'");
    target.edArea = Utils.castView(view, R.id.ed_return_address_area, "field 'edArea'", EditText.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edDetails = Utils.findRequiredViewAsType(source, R.id.ed_return_address_details, "field 'edDetails'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_return_address_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_return_address_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_return_address_area, "field 'tvArea'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_return_address_details, "field 'tvDetails'", TextView.class);
    // The confirm view follows the same pattern and is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_return_address_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_return_address_confirm, "field 'tvConfirm'", TextView.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnAddressActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edPhone = null;
    target.edArea = null;
    target.edDetails = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvDetails = null;
    target.tvConfirm = null;

    // Both listeners are removed so that neither of them holds the activity after unbind.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
  }
}

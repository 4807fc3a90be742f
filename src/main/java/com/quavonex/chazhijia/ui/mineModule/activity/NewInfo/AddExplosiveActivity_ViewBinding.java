/*
 * Connects an AddExplosiveActivity to its layout. The constructor stores five views in the
 * activity's fields and gives the confirm view and the title bar's right view debouncing listeners
 * that forward to onClick. Those two views are kept here so that unbind can detach them. unbind
 * can run only once.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class AddExplosiveActivity_ViewBinding implements Unbinder {
  private AddExplosiveActivity target;

  private View viewConfirm;

  private View viewTitleBarRight;

  @UiThread
  public AddExplosiveActivity_ViewBinding(AddExplosiveActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExplosiveActivity_ViewBinding(final AddExplosiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // type does not match.
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_to_explosive_article_title_num, "field 'tvTitleNum'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_to_explosive_article_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_to_explosive_article_content, "field 'edContent'", EditText.class);
    target.recPic = Utils.findRequiredViewAsType(source, R.id.rec_to_explosive_pic, "field 'recPic'", RecyclerView.class);
    // The confirm view is looked up once and then cast into tvConfirm, and the same object also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_explosive_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_to_explosive_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // Debouncing keeps a double tap from submitting the form twice through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    viewTitleBarRight = view;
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
    AddExplosiveActivity target = this.target;
    // A second unbind throws here, before the now-null fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNum = null;
    target.edTitle = null;
    target.edContent = null;
    target.recPic = null;
    target.tvConfirm = null;

    // Detaching the listeners stops the views from calling an activity whose fields have just been
    // cleared.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}

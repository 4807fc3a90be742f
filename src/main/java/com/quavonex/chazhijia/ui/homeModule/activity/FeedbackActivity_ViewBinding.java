/*
 * Binds the feedback input field and sends clicks on the submit button to onClick; unbind clears
 * both, once.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitClickView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.edContnt = Utils.findRequiredViewAsType(source, R.id.ed_feedback_content, "field 'edContnt'", EditText.class);
    // No field holds the button; the view is kept only for its listener.
    View view = Utils.findRequiredView(source, R.id.tv_feedback_sumbit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContnt = null;

    // Detaching the listener drops the button's reference to the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}

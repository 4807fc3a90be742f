/*
 * Connects a PromotionActivity to its title, content container, spec list, end-time label and
 * enter button. Debouncing listeners route the enter button and the title-bar right area to the
 * activity's onClick. unbind reverses this once, and a second call throws IllegalStateException.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class PromotionActivity_ViewBinding implements Unbinder {
    private PromotionActivity target;
    private View view7f0905d8;
    private View view7f0903c0;

    /**
     * Uses the whole window decor view as the search root, so the content view must already be
     * set.
     */
    public PromotionActivity_ViewBinding(PromotionActivity promotionActivity) {
        this(promotionActivity, promotionActivity.getWindow().getDecorView());
    }

    /**
     * Any id missing under view, or a field view of another class, throws IllegalStateException
     * here naming the field.
     */
    public PromotionActivity_ViewBinding(final PromotionActivity promotionActivity, View view) {
        this.target = promotionActivity;
        promotionActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_activity_promotion_title, "field 'tvTitle'", TextView.class);
        promotionActivity.linContent = Utils.findRequiredViewAsType(view, R.id.lin_activity_promotion_content, "field 'linContent'", LinearLayout.class);
        promotionActivity.recPro = Utils.findRequiredViewAsType(view, R.id.rec_promotion, "field 'recPro'", RecyclerView.class);
        promotionActivity.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_promotion_end_time, "field 'tvEndTime'", TextView.class);
        // The enter button is both a field and a click target: one lookup, then a cast to
        // TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_promotion_enter_for, "field 'tvEnterFor' and method 'onClick'");
        promotionActivity.tvEnterFor = Utils.castView(findRequiredView, R.id.tv_promotion_enter_for, "field 'tvEnterFor'", TextView.class);
        this.view7f0905d8 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                promotionActivity.onClick(view2);
            }
        });
        // The title-bar right area has no activity field. Only this binding keeps it, so unbind
        // can remove the listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_title_bar_right, "method 'onClick'");
        this.view7f0903c0 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                promotionActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        PromotionActivity promotionActivity = this.target;
        if (promotionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so the check above rejects a repeated call. The fields and listeners
        // cleared after it leave the views with no reference to the activity.
        this.target = null;
        promotionActivity.tvTitle = null;
        promotionActivity.linContent = null;
        promotionActivity.recPro = null;
        promotionActivity.tvEndTime = null;
        promotionActivity.tvEnterFor = null;
        this.view7f0905d8.setOnClickListener(null);
        this.view7f0905d8 = null;
        this.view7f0903c0.setOnClickListener(null);
        this.view7f0903c0 = null;
    }
}

/*
 * Looks up the six detail text views under a root view, by default the window's decor view, and
 * assigns them to PromotionDetailsActivity's fields. On unbind it sets all six back to null, and
 * the activity's success callback writes to these same fields.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class PromotionDetailsActivity_ViewBinding implements Unbinder {
    private PromotionDetailsActivity target;

    @UiThread
    public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the inflated layout or if the view found is
        // not a TextView.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_promotion_details_address, "field 'tvAddress'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_promotion_details_day, "field 'tvDay'", TextView.class);
        target.tvOneDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_details_one_day_price, "field 'tvOneDayPrice'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_promotion_details_price_total, "field 'tvPriceTotal'", TextView.class);
        target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.ed_promotion_details_entry_time, "field 'tvEntryTime'", TextView.class);
        target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.ed_promotion_details_expiration_time, "field 'tvExpirationTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailsActivity target = this.target;
        // The target is read into a local and the field is nulled first, so a repeated unbind
        // throws "Bindings already cleared." instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvDay = null;
        target.tvOneDayPrice = null;
        target.tvPriceTotal = null;
        target.tvEntryTime = null;
        target.tvExpirationTime = null;
    }
}

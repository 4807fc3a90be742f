/*
 * Binds DetailImgFragment's rootView to the LinearLayout with that id in the given root, failing
 * if it is missing or of another type; unbind clears it, and a second unbind throws.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class DetailImgFragment_ViewBinding implements Unbinder {
    private DetailImgFragment target;

    public DetailImgFragment_ViewBinding(DetailImgFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DetailImgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
    }
}

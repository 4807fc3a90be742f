/*
 * Adds the right spacing after every item and the left spacing only before the item at layout
 * position 0, with no top or bottom spacing.
 */
package com.quavonex.chazhijia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeGoodsItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int left, right;

    public HomeGoodsItemOffsetDecoration(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = 0;
        outRect.right = right;
        outRect.bottom = 0;
        // Checking the layout position restricts the left inset to the first item, so items after
        // it are separated by the right spacing alone.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = left;
        } else {
            outRect.left = 0;
        }
    }
}

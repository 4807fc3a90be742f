/*
 * Gives every item equal space above and below, so neighbouring items end up 2 × space apart and
 * the outer ends keep a single space.
 */
package com.quavonex.chazhijia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceVItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpaceVItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        outRect.top = space;
    }
}

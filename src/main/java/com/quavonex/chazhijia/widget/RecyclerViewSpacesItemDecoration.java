/*
 * Gives every item of a RecyclerView the same gap on each side, looked up by key in a caller's map
 * each time offsets are asked for, so the map is read afresh on every layout pass.
 */
package com.quavonex.chazhijia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Space around each item, in pixels, from the keys top_decoration, bottom_decoration,
 * left_decoration and right_decoration (a missing key is 0).
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Kept as the caller's map and read on each call; keys other than the four looked up below
     * have no effect.
     */
    private final Map<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom in that order, so the keys are placed to match;
        // for example {left_decoration=8} gives (8, 0, 0, 0).
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }

    private int space(String key) {
        Integer space = spaces.get(key);
        // An absent key gives null, which is turned into 0 here before unboxing, since unboxing
        // null would throw.
        return space == null ? 0 : space;
    }
}

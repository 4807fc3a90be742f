package com.quavonex.chazhijia.widget;

/**
 * The grid spacing of the goods lists: the same as {@link GridSpaceVItemDecoration}.
 */
public class GridSpaceItemDecoration extends GridSpaceVItemDecoration {

    public GridSpaceItemDecoration(int space) {
        super(space);
    }
}

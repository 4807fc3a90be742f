package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.content.Context;

import java.util.List;

/**
 * The goods pictures' grid (uploaded picture URLs), up to six per list.
 */
public class AddPicRecyAdapter extends AddPicRecyAdapter2 {

    public AddPicRecyAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }
}

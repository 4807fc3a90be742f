package com.quavonex.chazhijia.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavonex.chazhijia.R;

/**
 * Loads pictures from their URLs into image views.
 */
public class GlideUtils {

    public static void toImg(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * With a picture shown while loading and when the URL fails or is empty.
     */
    public static void toImg(String url, ImageView view, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * A round avatar, with the default avatar when the URL fails or is empty.
     */
    public static void toImgHeader(String url, ImageView view) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header).into(view);
    }
}

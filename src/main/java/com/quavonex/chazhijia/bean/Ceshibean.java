/*
 * Carries one okhttp3 MultipartBody and an array of them. Both are set together through the
 * constructor or separately through setters. The fields are package-private, so same-package code
 * can also read or replace them directly. The setters store the reference they are given.
 */
package com.quavonex.chazhijia.bean;

import okhttp3.MultipartBody;

public class Ceshibean {

    MultipartBody[] multipartBody2;
    MultipartBody multipartBody;


    public Ceshibean(MultipartBody[] multipartBody2, MultipartBody multipartBody) {
        this.multipartBody2 = multipartBody2;
        this.multipartBody = multipartBody;
    }

    public MultipartBody[] getMultipartBody2() {
        return multipartBody2;
    }

    public void setMultipartBody2(MultipartBody[] multipartBody2) {
        this.multipartBody2 = multipartBody2;
    }

    public MultipartBody getMultipartBody() {
        return multipartBody;
    }

    public void setMultipartBody(MultipartBody multipartBody) {
        this.multipartBody = multipartBody;
    }
}

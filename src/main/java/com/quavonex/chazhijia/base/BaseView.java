/*
 * Callbacks a view implements for loading state, error messages and error responses.
 */
package com.quavonex.chazhijia.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onErrorCode(BaseResponse response);
}

/*
 * A DisposableObserver for one request, subscribed through BasePresenter.addDisposable. onStart
 * shows loading when asked. onNext sends an envelope whose isSuccess is true to onSuccess. Any
 * other envelope goes to view.onErrorCode and then to onError(String). A failed stream becomes
 * onError(String) with a fixed network-error text. Both ends of the stream hide the loading.
 */
package com.quavonex.chazhijia.base;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows the view's loading dialog while a request runs, hands a successful envelope to
 * onSuccess, and any other code (after view.onErrorCode) or a failed call to onError.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    protected BaseView view;
    private final boolean isShowDialog;

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // view may be null, so the observer also works without a screen.
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            // For an error envelope the dialog stays up until onComplete follows.
            if (view != null) {
                view.onErrorCode(response);
            }
            onError(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A stream that ends in error gets no onComplete, so loading is hidden here.
        hideLoading();
        // The throwable's own message is dropped in favour of the fixed text.
        onError(App.getAppResources().getString(R.string.network_error_str));
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onError(String msg);
}

package com.quavonex.chazhijia.base;

import com.quavonex.chazhijia.http.ApiServer;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the requests it started; the screen detaches it when destroyed, which
 * disposes whatever is still running.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected ApiServer apiServer = RetrofitUtil.getApiServer();
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Runs the request off the main thread and delivers its answer to the observer on it.
     */
    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }
}

package com.quavonex.chazhijia.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxHelper {

    /**
     * Counts down from the given seconds once a second on the main thread: onCountdown with the
     * seconds left (time, time - 1, ..., 1), then onFinish.
     */
    public static Disposable countdown(long time, onCountdownOnClickListener listener) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .map(passed -> time - passed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onCountdown, e -> listener.onFinish(), listener::onFinish);
    }

    public interface onCountdownOnClickListener {
        void onCountdown(long time);

        void onFinish();
    }
}

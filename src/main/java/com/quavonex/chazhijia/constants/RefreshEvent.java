package com.quavonex.chazhijia.constants;

/**
 * An event posted on the RxBus between screens: a code, and the data that goes with it.
 */
public class RefreshEvent<T> {

    public int what;
    private final T data;

    public RefreshEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

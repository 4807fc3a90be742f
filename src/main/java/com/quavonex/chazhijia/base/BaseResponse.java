package com.quavonex.chazhijia.base;

/**
 * The envelope of every answer: {"errcode": "0", "message": "...", "data": ...}; errcode "0" is
 * success, any other code an error whose message is shown.
 */
public class BaseResponse<T> {

    public static final String SUCCESS = "0";

    public String errcode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return SUCCESS.equals(errcode);
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

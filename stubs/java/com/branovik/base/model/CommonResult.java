package com.branovik.base.model;

import com.branovik.base.enums.ResponseErrorEnums;

/**
 * Stand-in for the platform's uniform REST response body: success flag, message, optional value and error code.
 */
public class CommonResult<E> {
    private boolean state = true;
    private String message;
    private E value;
    private Integer code;

    public CommonResult() {
    }

    public CommonResult(String message) {
        this.message = message;
    }

    public CommonResult(boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public CommonResult(boolean state, String message, E value) {
        this(state, message);
        this.value = value;
    }

    public CommonResult(ResponseErrorEnums error, String message) {
        this(false, message);
        this.code = error.getCode();
    }

    public boolean getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public E getValue() {
        return value;
    }

    public Integer getCode() {
        return code;
    }
}

package com.branovik.base.enums;

/**
 * Stand-in for the platform's response error codes: only the one code the project uses.
 */
public enum ResponseErrorEnums {
    FAIL_OPTION(500);

    private final int code;

    ResponseErrorEnums(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

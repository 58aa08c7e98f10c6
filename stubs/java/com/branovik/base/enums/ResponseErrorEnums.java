package com.branovik.base.enums;

/**
 * Stand-in for the platform's response error codes: only the one code the project uses.
 */
public enum ResponseErrorEnums {
    FAIL_OPTION(500, "操作失败");

    private final int code;
    private final String message;

    ResponseErrorEnums(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

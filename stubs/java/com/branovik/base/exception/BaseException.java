package com.branovik.base.exception;

/**
 * Stand-in for the platform's business exception: unchecked, carries a user-facing message.
 */
public class BaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.branovik.base.exception;

/**
 * Stand-in for the platform's business exception: unchecked, carries a user-facing message. It is a
 * user-centre BaseException too, so the controllers that catch that one also catch refusals from the managers.
 */
public class BaseException extends com.branovik.uc.exception.BaseException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}

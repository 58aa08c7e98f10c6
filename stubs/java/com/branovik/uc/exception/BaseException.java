package com.branovik.uc.exception;

/**
 * Stand-in for the user centre's business exception: unchecked, carries a message for the UI.
 */
public class BaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public String getShortMessage() {
        return getMessage();
    }
}

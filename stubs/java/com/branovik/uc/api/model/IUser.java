package com.branovik.uc.api.model;

/**
 * Stand-in for the platform's signed-in user view: only the members this project reads.
 */
public interface IUser {

    String getUserId();

    /** Sign-in name. */
    String getAccount();

    String getFullname();

    /** Display name (the same as the full name in the stand-in). */
    String getUsername();

    String getMobile();
}

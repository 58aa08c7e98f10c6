package com.branovik.base.context;

/**
 * Stand-in for the platform's request context: the signed-in user and their current org.
 */
public interface BaseContext {

    String getCurrentUserId();

    /** Id of the signed-in user's current (master) org. */
    String getCurrentOrgId();

    /** Sign-in account of the user (sic). */
    String getCurrentUserAccout();
}

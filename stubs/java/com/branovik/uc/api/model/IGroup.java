package com.branovik.uc.api.model;

/**
 * Stand-in for the platform's group (org) view of the signed-in user.
 */
public interface IGroup {

    String getGroupId();

    String getName();
}

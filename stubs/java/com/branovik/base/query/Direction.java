package com.branovik.base.query;

/**
 * Stand-in for the platform's sort direction.
 */
public enum Direction {
    ASC, DESC
}

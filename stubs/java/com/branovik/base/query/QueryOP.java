package com.branovik.base.query;

/**
 * Stand-in for the platform's comparison operators: the ones the project uses.
 */
public enum QueryOP {
    /** = value */
    EQUAL,
    /** >= value */
    GREAT_EQUAL,
    /** IN (list, or comma-separated string) */
    IN,
    /** IS NULL */
    IS_NULL,
    /** LIKE 'value%' */
    RIGHT_LIKE
}

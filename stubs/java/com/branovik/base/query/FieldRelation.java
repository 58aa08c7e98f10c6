package com.branovik.base.query;

/**
 * Stand-in for the platform's condition relation: how a condition joins the one before it.
 */
public enum FieldRelation {
    AND, OR
}

package com.branovik.uc.api.impl.util;

/**
 * Stand-in for the platform's second current-user entry point: the same members as
 * com.branovik.uc.util.ContextUtil (inherited statics).
 */
public class ContextUtil extends com.branovik.uc.util.ContextUtil {
}

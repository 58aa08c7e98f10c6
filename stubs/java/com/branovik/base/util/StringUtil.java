package com.branovik.base.util;

import java.util.Collection;

/**
 * Stand-in for the platform's string helpers.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Empty or "0". */
    public static boolean isZeroEmpty(String s) {
        return isEmpty(s) || "0".equals(s);
    }

    /** Comma-joined values ("a,b"). */
    public static String join(Collection<String> values) {
        return String.join(",", values);
    }

    /** The string without the given trailing suffix (sic: three f's). */
    public static String trimSufffix(String s, String suffix) {
        return s != null && s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }
}

/*
 * Pairs the read flag values 0 and 1 with the labels no and yes; getValue returns null for any
 * other int.
 */
package com.branovik.casic.constants;

/**
 * 是否已阅(0:否 1：是)
 */
public enum HaveReadEnum {
    HAVE_READ_0(0, "否"),
    HAVE_READ_1(1, "是");

    private final int key;
    private final String value;

    HaveReadEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 名称，未知的值返回null
     */
    public static String getValue(int key) {
        for (HaveReadEnum e : values()) {
            if (e.key == key) {
                return e.value;
            }
        }
        return null;
    }
}

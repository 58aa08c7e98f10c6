package com.branovik.sys.constants;

/**
 * Stand-in for the platform's SysType category groups: only the data-dictionary group this project uses.
 */
public enum CategoryConstants {
    CAT_DIC("DIC");

    private final String key;

    CategoryConstants(String key) {
        this.key = key;
    }

    /** The GROUP_KEY_ of the types of this category. */
    public String key() {
        return key;
    }
}

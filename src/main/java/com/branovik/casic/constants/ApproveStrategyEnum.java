/*
 * Lists the eight approval strategies as pairs of string code "1" to "8" and display name. The
 * constants expose no getters, so only the static getValue reads them; it scans every constant and
 * returns the name on an exact match, or null.
 */
package com.branovik.casic.constants;

/**
 * 审核策略;1 无需审核 2 逐级审核 3 县-市-省-部 4 县-省-部 5  县-部 6  市-省-部 7 市-部 8 省-部
 */
public enum ApproveStrategyEnum {
    APPROVE_STRATEGY_1("1", "无需审核"),
    APPROVE_STRATEGY_2("2", "逐级审核"),
    APPROVE_STRATEGY_3("3", "县-市-省-部"),
    APPROVE_STRATEGY_4("4", "县-省-部"),
    APPROVE_STRATEGY_5("5", "县-部"),
    APPROVE_STRATEGY_6("6", "市-省-部"),
    APPROVE_STRATEGY_7("7", "市-部"),
    APPROVE_STRATEGY_8("8", "省-部");

    private final String key;
    private final String value;

    ApproveStrategyEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 审核策略名称，未知的编码返回null
     */
    public static String getValue(String code) {
        for (ApproveStrategyEnum e : values()) {
            // Equality is called on the constant's key, so a null code simply matches nothing.
            if (e.key.equals(code)) {
                return e.value;
            }
        }
        return null;
    }
}

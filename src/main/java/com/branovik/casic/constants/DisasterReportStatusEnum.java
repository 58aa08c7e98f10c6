/*
 * Defines the five report statuses, from draft (1) to cancelled (5), as int codes with display
 * names. The constants expose both through getters, and the static getValue looks a name up by
 * code and returns null for any other int.
 */
package com.branovik.casic.constants;

/**
 * 上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销
 */
public enum DisasterReportStatusEnum {
    REPORT_STATUS1(1, "草稿"),
    REPORT_STATUS2(2, "已上报"),
    REPORT_STATUS3(3, "已退回"),
    REPORT_STATUS4(4, "已撤销"),
    REPORT_STATUS5(5, "已注销");

    private final int key;
    private final String value;

    DisasterReportStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * 状态名称，未知的状态返回null
     */
    public static String getValue(int key) {
        for (DisasterReportStatusEnum e : values()) {
            if (e.key == key) {
                return e.value;
            }
        }
        return null;
    }
}

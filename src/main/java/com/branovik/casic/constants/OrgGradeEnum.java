/*
 * Gives each administrative level a lowercase grade code string that callers compare against
 * stored organisation grades.
 */
package com.branovik.casic.constants;

/**
 * 组织(行政区划)级别
 */
public enum OrgGradeEnum {
    /** 部 */
    DEPT("dept"),
    /** 省 */
    PROVINCE("province"),
    /** 市 */
    CITY("city"),
    /** 县 */
    COUNTY("county");

    private final String gradeCode;

    OrgGradeEnum(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }
}

package com.branovik.uc.params.org;

/**
 * Stand-in for the platform's org list item, returned as JSON. Filled by MyBatis from the result columns
 * (id, parentId, code, name, grade).
 */
public class OrgVo {

    private String id;
    private String parentId;
    private String code;
    private String name;
    private String grade;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }
}

package com.branovik.uc.params.org;

/**
 * Stand-in for the platform's user x org row of the task-publishing look-ups (user fields are null on
 * org-only rows). Filled by MyBatis from the result columns.
 */
public class CasicOrgUser {

    private String userId;
    private String userFullname;
    private String orgId;
    private String orgCode;
    private String orgName;
    private String orgGrade;
    private String orgPath;
    private String orgPathName;

    public String getUserId() {
        return userId;
    }

    public String getUserFullname() {
        return userFullname;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgGrade() {
        return orgGrade;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public String getOrgPathName() {
        return orgPathName;
    }
}

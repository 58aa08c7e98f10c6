package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.uc.api.model.IGroup;

/**
 * Stand-in for the platform's organisation (administrative region node), over the stand-in's UC_ORG table.
 * PATH_ is the id chain ".rootId.childId.", PATH_NAME_ the name chain "/root/child" (the same index for
 * index when both are split); top-level orgs have PARENT_ID_ "0".
 */
@TableName("UC_ORG")
public class Org implements IGroup {

    @TableId("ID_")
    private String id;
    @TableField("PARENT_ID_")
    private String parentId;
    @TableField("CODE_")
    private String code;
    @TableField("NAME_")
    private String name;
    /** dept, province, city or county. */
    @TableField("GRADE_")
    private String grade;
    @TableField("PATH_")
    private String path;
    @TableField("PATH_NAME_")
    private String pathName;
    /** Administrative region code (CASIC_REGION's id). */
    @TableField("REGION_CODE_")
    private String regionCode;
    /** Set by callers that counted the children; not a column. */
    @TableField(exist = false)
    private boolean isParent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getGroupId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public boolean isIsParent() {
        return isParent;
    }

    /** 1 marks an org with children. */
    public void setIsParent(int isParent) {
        this.isParent = isParent == 1;
    }
}

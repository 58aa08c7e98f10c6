package com.branovik.bo.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's BO entity, over the stand-in's FORM_BO_ENT table: one data table
 * (W_...) whose columns are fieldPrefix + attribute name, keyed by pkKey; a sub entity's rows point
 * at their main row through fk.
 */
@TableName("FORM_BO_ENT")
public class BoEnt {

    @TableId("ID_")
    private String id;
    /** Key of the entity's rows in BoData.subMap. */
    @TableField("NAME_")
    private String name;
    @TableField("TABLE_NAME_")
    private String tableName;
    @TableField("PK_KEY_")
    private String pkKey;
    @TableField("FK_")
    private String fk;
    @TableField("FIELD_PREFIX_")
    private String fieldPrefix;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPkKey() {
        return pkKey;
    }

    public void setPkKey(String pkKey) {
        this.pkKey = pkKey;
    }

    public String getFk() {
        return fk;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public String getFieldPrefix() {
        return fieldPrefix;
    }

    public void setFieldPrefix(String fieldPrefix) {
        this.fieldPrefix = fieldPrefix;
    }
}

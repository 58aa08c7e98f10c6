package com.branovik.bo.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's BO attribute, over the stand-in's FORM_BO_ATTR table: one column of
 * an entity's table (column name = the entity's fieldPrefix + name).
 */
@TableName("FORM_BO_ATTR")
public class BoAttribute {

    @TableId("ID_")
    private String id;
    @TableField("ENT_ID_")
    private String entId;
    @TableField("NAME_")
    private String name;
    /** Display label. */
    @TableField("DESC_")
    private String desc;
    /** varchar, number, date ... */
    @TableField("DATA_TYPE_")
    private String dataType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}

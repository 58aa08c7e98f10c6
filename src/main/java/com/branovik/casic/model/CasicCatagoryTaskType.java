/*
 * Maps one row of CASIC_CATAGORY_TASK_TYPE. Each row pairs a task type code and display name with
 * a sub type code and name, all filed under one form category key and given a sort number. The
 * annotations alone drive persistence and API docs: @TableName and @TableField bind each field to
 * its column, @TableId marks ID_ as the key, and the Swagger annotations label the fields. Every
 * accessor reads or writes its field with no check, so nulls and blank strings pass straight
 * through.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 农情分类和细类: task types and sub types offered under a form category key (nqdd, jzdd)
 * </p>
 */
@TableName("CASIC_CATAGORY_TASK_TYPE")
@ApiModel(value = "CasicCatagoryTaskType对象", description = "农情分类和细类")
public class CasicCatagoryTaskType extends BaseModel<CasicCatagoryTaskType> {

    /**
     * Kept fixed so that a serialized instance can still be read back after a recompile, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is left empty; a value set
     * beforehand is stored as given.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "表单分类key;nqdd jzdd")
    @TableField("TYPE_KEY_")
    private String typeKey;

    @ApiModelProperty(value = "任务类型")
    @TableField("TASK_TYPE_")
    private String taskType;

    @ApiModelProperty(value = "任务类型名称")
    @TableField("TASK_TYPE_NAME_")
    private String taskTypeName;

    @ApiModelProperty(value = "子任务类型")
    @TableField("TASK_SUB_TYPE_")
    private String taskSubType;

    @ApiModelProperty(value = "子任务类型名称")
    @TableField("TASK_SUB_TYPE_NAME_")
    private String taskSubTypeName;

    /**
     * Integer rather than int, so a row with no sort number reads back as null, and any code that
     * compares sn values must allow for that.
     */
    @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    public String getTaskSubTypeName() {
        return taskSubTypeName;
    }

    public void setTaskSubTypeName(String taskSubTypeName) {
        this.taskSubTypeName = taskSubTypeName;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    /**
     * Supplies id to the base class as this entity's primary key value, so the key lives in one
     * field only.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints every mapped column by field name; a null field appears as the text null, and
        // nothing quotes or escapes the string values.
        return "CasicCatagoryTaskType{" +
                "id=" + id +
                ", typeKey=" + typeKey +
                ", taskType=" + taskType +
                ", taskTypeName=" + taskTypeName +
                ", taskSubType=" + taskSubType +
                ", taskSubTypeName=" + taskSubTypeName +
                ", sn=" + sn +
                "}";
    }
}

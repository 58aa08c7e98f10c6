/*
 * Maps one row of CASIC_DATA_VALIDATION_RESULT. It has the same fields, column names, key rule and
 * in-memory index as CasicDataException but is bound to a different table. Each row records the
 * task, the rule key, the finding text, the explanation and the creator. index is never stored, so
 * any code that numbers rows must set it after reading them.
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
 * 数据校验结果: one finding of a task's data check and the reporter's explanation; the rows fill the Word export
 * </p>
 */
@TableName("CASIC_DATA_VALIDATION_RESULT")
@ApiModel(value = "CasicDataValidationResult对象", description = "数据校验结果")
public class CasicDataValidationResult extends BaseModel<CasicDataValidationResult> {

    /**
     * Kept fixed so that a serialized instance can still be read back after a recompile, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is left empty.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID_")
    private String taskId;

    @ApiModelProperty(value = "校验规则key")
    @TableField("RULE_KEY_")
    private String ruleKey;

    @ApiModelProperty(value = "异常描述")
    @TableField("MESSAGE_")
    private String message;

    /**
     * Stored apart from message; nothing here requires an explanation once a finding exists.
     */
    @ApiModelProperty(value = "异常说明")
    @TableField("EXPLANATION_")
    private String explanation;

    @ApiModelProperty(value = "创建人id")
    @TableField("CREATOR_")
    private String creator;

    /**
     * exist = false keeps index out of every insert, update and select, so a freshly read row has
     * it as null.
     */
    @ApiModelProperty(value = "序号(导出用)")
    @TableField(exist = false)
    private Integer index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Supplies id to the base class as this entity's primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Omits index, so rows that differ only in their export number print the same text.
        return "CasicDataValidationResult{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", ruleKey=" + ruleKey +
                ", message=" + message +
                ", explanation=" + explanation +
                ", creator=" + creator +
                "}";
    }
}

package com.branovik.form.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's data template (过录 report), over the stand-in's FORM_DATA_TEMPLATE
 * table: lists the rows of the form's BO (main table with its sub tables joined) with the columns
 * of displayField, a JSON array of {"name": column, "desc": header[, "indexItem": .., "dataItem": ..]}.
 * Published templates (publish "1") are offered at their publish position.
 */
@TableName("FORM_DATA_TEMPLATE")
public class FormDataTemplate {

    @TableId("ID_")
    private String id;
    @TableField("NAME_")
    private String name;
    @TableField("ALIAS_")
    private String alias;
    @TableField("FORM_KEY_")
    private String formKey;
    @TableField("DISPLAY_FIELD_")
    private String displayField;
    @TableField("PUBLISH_")
    private String publish;
    @TableField("PUBLISH_POSITION_")
    private String publishPosition;
    @TableField("TASK_TYPE_")
    private String taskType;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getDisplayField() {
        return displayField;
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getPublishPosition() {
        return publishPosition;
    }

    public void setPublishPosition(String publishPosition) {
        this.publishPosition = publishPosition;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}

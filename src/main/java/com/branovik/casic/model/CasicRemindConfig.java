/*
 * Holds one reminder template from CASIC_REMIND_CONFIG: a title, a content text carrying
 * placeholder markers, a notice type and an on/off status. The fields are plain strings with
 * getters and setters, and nothing in this class fills the placeholders or checks the status.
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
 * 催办配置: notice template; content holds the placeholders 【报表名称】【任务名称】【期别】【地区】
 * </p>
 */
@TableName("CASIC_REMIND_CONFIG")
@ApiModel(value = "CasicRemindConfig对象", description = "催办配置")
public class CasicRemindConfig extends BaseModel<CasicRemindConfig> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus assigns the key on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "标题")
    @TableField("TITLE_")
    private String title;

    /**
     * The markers use full-width brackets 【 】, so any replacement must match those exact
     * characters. Ordinary ASCII brackets will not match.
     */
    @ApiModelProperty(value = "内容模板")
    @TableField("CONTENT_")
    private String content;

    /**
     * type is free text, and no allowed values are checked here.
     */
    @ApiModelProperty(value = "通知类型")
    @TableField("TYPE_")
    private String type;

    /**
     * status is text, "1" for enabled and "0" for disabled. A null or any other value counts as
     * neither.
     */
    @ApiModelProperty(value = "状态;1启用 0不启用")
    @TableField("STATUS_")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicRemindConfig{" +
                "id=" + id +
                ", title=" + title +
                ", content=" + content +
                ", type=" + type +
                ", status=" + status +
                "}";
    }
}

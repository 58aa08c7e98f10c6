/*
 * Records one user's reading of a material as a MyBatis-Plus entity on table
 * CASIC_TEMPORARY_MATERIAL_USER: who read it, when, and which material by id. It has only getters,
 * setters and toString with no logic, and the caller must supply the primary key because the id
 * uses IdType.INPUT.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 临时材料人员阅读记录表
 * </p>
 *
 */
@ApiModel(value = "临时材料人员阅读记录表", description = "临时材料人员阅读记录表")
@TableName("CASIC_TEMPORARY_MATERIAL_USER")
public class CasicTemporaryMaterialUser extends AutoFillModel<CasicTemporaryMaterialUser> implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主键 */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty(value = "主键")
    private String id;
    /** 阅读用户ID */
    @ApiModelProperty(value = "阅读用户ID")
    @TableField(value = "READ_USER_ID")
    private String readUserId;
    /** 阅读时间 */
    @ApiModelProperty(value = "阅读时间")
    @TableField(value = "READ_TIME")
    private Date readTime;
    /** 乐观锁 */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;
    /** 文字材料ID */
    @ApiModelProperty(value = "文字材料ID")
    @TableField(value = "WRITTEN_MATERIAL_ID_")
    private String writtenMaterialId;

    /**
     * 主键
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * 阅读用户ID
     */
    public String getReadUserId() {
        return readUserId;
    }

    public void setReadUserId(String readUserId) {
        // Identifies the reader by user id only; no name or organisation is stored with the read.
        this.readUserId = readUserId;
    }
    /**
     * 阅读时间
     */
    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        // No @JsonFormat here, so JSON output of the time follows the Jackson settings in use.
        this.readTime = readTime;
    }
    /**
     * 乐观锁
     */
    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        // Mapped to REVISION_ as plain text; nothing here changes it on update.
        this.revision = revision;
    }
    /**
     * 文字材料ID
     */
    public String getWrittenMaterialId() {
        return writtenMaterialId;
    }

    public void setWrittenMaterialId(String writtenMaterialId) {
        // The link to a material by id, in column WRITTEN_MATERIAL_ID_; this class does not check
        // that the material exists.
        this.writtenMaterialId = writtenMaterialId;
    }

    @Override
    public String toString() {
        // Prints all five mapped fields, with null values shown as null.
        return "CasicWrittenMaterialUser{" +
                "id=" + id +
                ", readUserId=" + readUserId +
                ", readTime=" + readTime +
                ", revision=" + revision +
                ", writtenMaterialId=" + writtenMaterialId +
                "}";
    }
}

/*
 * Holds one text-management entry as a MyBatis-Plus entity on table CASIC_WORD_MANAGE: a titled
 * reference to a stored file, the publishing organisation and its id path, a tenant number and a
 * crop-type alias. Every field is a mapped column and the class has only getters, setters and
 * toString, with no derived values.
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

/**
 * <p>
 * 文字管理
 * </p>
 *
 */
@ApiModel(value = "文字管理", description = "文字管理")
@TableName("CASIC_WORD_MANAGE")
public class CasicWordManage extends AutoFillModel<CasicWordManage> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.ASSIGN_ID lets MyBatis-Plus fill the key on insert when id is null; an id set
     * beforehand is kept.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 租户号
     */
    @ApiModelProperty(value = "租户号")
    @TableField(value = "TENANT_ID_")
    private String tenantId;
    /**
     * 乐观锁
     */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;

    @ApiModelProperty(value = "经作种类")
    @TableField("CASH_CROP_ALIAS_")
    private String cashCropAlias;

    /**
     * 文字标题
     */
    @ApiModelProperty(value = "文字标题")
    @TableField(value = "FILE_NAME_")
    private String fileName;
    /**
     * 文件id
     */
    @ApiModelProperty(value = "文件id")
    @TableField(value = "FILE_ID_")
    private String fileId;
    /**
     * 发布单位
     */
    @ApiModelProperty(value = "发布单位")
    @TableField(value = "PUBLISH_ORG_NAME_")
    private String publishOrgName;
    /**
     * 发布单位路径;用于数据权限过滤
     */
    @ApiModelProperty(value = "发布单位路径;用于数据权限过滤")
    @TableField(value = "PUBLISH_ORG_ID_PATH_")
    private String publishOrgIdPath;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * This class never fills tenantId itself; it stays null until set.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getRevision() {
        return revision;
    }

    /**
     * REVISION_ is a plain string column; nothing here increments or checks it.
     */
    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Holds only the file's id; the file record itself is not loaded through this entity.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPublishOrgName() {
        return publishOrgName;
    }

    /**
     * publishOrgName and publishOrgIdPath are set independently; nothing here keeps them matched.
     */
    public void setPublishOrgName(String publishOrgName) {
        this.publishOrgName = publishOrgName;
    }

    public String getPublishOrgIdPath() {
        return publishOrgIdPath;
    }

    public void setPublishOrgIdPath(String publishOrgIdPath) {
        this.publishOrgIdPath = publishOrgIdPath;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, nulls as null.
        return "CasicWordManage{" +
            "id=" + id +
            ", tenantId=" + tenantId +
            ", revision=" + revision +
            ", cashCropAlias=" + cashCropAlias +
            ", fileName=" + fileName +
            ", fileId=" + fileId +
            ", publishOrgName=" + publishOrgName +
            ", publishOrgIdPath=" + publishOrgIdPath +
        "}";
    }
}

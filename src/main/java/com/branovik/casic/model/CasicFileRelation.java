/*
 * Maps one row of CASIC_FILE_RELATION, linking one stored file, by its id and name, to one
 * business record by that record's id. It extends AutoFillModel rather than BaseModel, and adds a
 * revision column.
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
 * 附件与业务数据关系表
 * </p>
 */
@TableName("CASIC_FILE_RELATION")
@ApiModel(value = "CasicFileRelation对象", description = "附件与业务数据关系表")
public class CasicFileRelation extends AutoFillModel<CasicFileRelation> {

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

    /**
     * hidden = true only drops this field from the generated API docs; it is still mapped to
     * REVISION_ and still has public accessors.
     */
    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;

    @ApiModelProperty(value = "文件id")
    @TableField("FILE_ID_")
    private String fileId;

    @ApiModelProperty(value = "文件名称")
    @TableField("FILE_NAME_")
    private String fileName;

    /**
     * The row holds no field that names which table this id belongs to, so the id by itself must
     * be enough to find the record.
     */
    @ApiModelProperty(value = "业务数据id")
    @TableField("BUSSINESS_ID_")
    private String bussinessId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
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
        // Prints every column, revision included, with a null field shown as the text null.
        return "CasicFileRelation{" +
                "id=" + id +
                ", revision=" + revision +
                ", fileId=" + fileId +
                ", fileName=" + fileName +
                ", bussinessId=" + bussinessId +
                "}";
    }
}

/*
 * Maps one row of CASIC_DATA_DOCUMENT, which ties a stored file, by its id and name, to a task and
 * to the upload batch it belongs to, along with the uploader's id and the upload time. batchId is
 * the only field that ties the rows of one batch together, and taskId links them to their task.
 * createTime is read and written like any other column, so whatever code saves a row decides the
 * value it keeps.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * CASIC数据填报任务关联文件表: exception explanation documents uploaded for a task, in batches
 * </p>
 * createTime is its own column: a replacing batch keeps the replaced batch's time.
 */
@TableName("CASIC_DATA_DOCUMENT")
@ApiModel(value = "CasicDataDocument对象", description = "CASIC数据填报任务关联文件表")
public class CasicDataDocument extends BaseModel<CasicDataDocument> {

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

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID_")
    private String taskId;

    /**
     * Rows of one batch carry the same value; nothing in this entity generates, checks or orders
     * batch ids.
     */
    @ApiModelProperty(value = "批次id")
    @TableField("BATCH_ID_")
    private String batchId;

    /**
     * Holds only the stored file's id; the name is copied into fileName beside it, so listing a
     * batch needs no file lookup.
     */
    @ApiModelProperty(value = "文件id")
    @TableField("FILE_ID_")
    private String fileId;

    @ApiModelProperty(value = "文件名称")
    @TableField("FILE_NAME_")
    private String fileName;

    @ApiModelProperty(value = "上传人id")
    @TableField("CREATOR_")
    private String creator;

    /**
     * LocalDateTime carries no zone, so the value goes to JSON as it is stored, as a date and a
     * seconds-precision time in the pattern, and incoming JSON must match that pattern to parse.
     */
    @ApiModelProperty(value = "上传时间")
    @TableField("CREATE_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime createTime;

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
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
        // Prints every mapped column by field name, with a null field shown as the text null.
        return "CasicDataDocument{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", batchId=" + batchId +
                ", fileId=" + fileId +
                ", fileName=" + fileName +
                ", creator=" + creator +
                ", createTime=" + createTime +
                "}";
    }
}

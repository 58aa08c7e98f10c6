package com.branovik.file.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * Stand-in for the platform's stored-file record, over the stand-in's SYS_FILE table. The content
 * lies at AppFileUtil.getAttachPath() + filePath ("/folder/name").
 */
@TableName("SYS_FILE")
public class DefaultFile {

    @TableId("ID_")
    private String id;
    @TableField("FILE_NAME_")
    private String fileName;
    @TableField("FILE_PATH_")
    private String filePath;
    @TableField("EXTENSION_NAME_")
    private String extensionName;
    @TableField("STORE_TYPE_")
    private String storeType;
    @TableField("CREATOR_NAME_")
    private String creatorName;
    @TableField("CREATE_TIME_")
    private LocalDateTime createTime;
    @TableField("IS_DEL_")
    private Short isDel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Short getIsDel() {
        return isDel;
    }

    public void setIsDel(Short isDel) {
        this.isDel = isDel;
    }
}

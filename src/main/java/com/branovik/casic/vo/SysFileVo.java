package com.branovik.casic.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A file attached to a business record, as in the JSON [{"fileId":"…","fileName":"…"}]. Other
 * properties the client sends along are ignored.
 */
@ApiModel(value = "附件Vo", description = "附件Vo")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysFileVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("文件ID")
    private String fileId;

    @ApiModelProperty("文件名称")
    private String fileName;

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
}

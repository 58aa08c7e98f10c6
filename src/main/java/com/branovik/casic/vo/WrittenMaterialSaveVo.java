/*
 * Carries the fields submitted when a written-material report is saved, documented for Swagger and
 * Serializable for Java serialization. It holds values only and does not validate the report
 * status code.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "材料上报保存Vo", description = "材料上报保存Vo")
public class WrittenMaterialSaveVo implements Serializable {

    /**
     * Changing this id makes earlier serialized instances incompatible on deserialization.
     */
    private static final long serialVersionUID = -1848312004621995245L;

    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("乐观锁")
    private String revision;

    @ApiModelProperty("材料标题")
    private String title;

    @ApiModelProperty("材料主题")
    private String subject;

    @ApiModelProperty("材料内容")
    private String content;

    /**
     * The attachment information is a single String; any structure inside it is for callers to
     * parse.
     */
    @ApiModelProperty("材料附件")
    private String fileMsg;

    /**
     * Per the note, the status codes run from 1 to 5. As a primitive int, the field reads 0 when
     * never set, which is a value outside that list.
     */
    @ApiModelProperty("上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销")
    private int reportStatus;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileMsg() {
        return fileMsg;
    }

    public void setFileMsg(String fileMsg) {
        this.fileMsg = fileMsg;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}

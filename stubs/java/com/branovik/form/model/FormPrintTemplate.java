package com.branovik.form.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's print template of a form, over the stand-in's FORM_PRINT_TEMPLATE
 * table: the stored .docx/.xlsx file (FILE_ID_) and a Groovy script run before printing; TYPE_ is
 * 'word' or 'excel', IS_MAIN_ 'Y' marks the main template of that type.
 */
@TableName("FORM_PRINT_TEMPLATE")
public class FormPrintTemplate {

    @TableId("ID_")
    private String id;
    @TableField("FILE_ID_")
    private String fileId;
    @TableField("SCRIPT_STR_")
    private String scriptStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getScriptStr() {
        return scriptStr;
    }

    public void setScriptStr(String scriptStr) {
        this.scriptStr = scriptStr;
    }
}

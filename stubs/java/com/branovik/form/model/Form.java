package com.branovik.form.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's form definition, over the stand-in's FORM_DEFINITION table: one
 * version of a form (FORM_KEY_; IS_MAIN_ 'Y' marks the main version), bound to BO definitions
 * through DEF_ID_ (see FORM_BO_RELATION).
 */
@TableName("FORM_DEFINITION")
public class Form {

    @TableId("ID_")
    private String id;
    @TableField("NAME_")
    private String name;
    @TableField("FORM_KEY_")
    private String formKey;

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

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }
}

package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's role, over the stand-in's UC_ROLE table (users link through UC_USER_ROLE).
 */
@TableName("UC_ROLE")
public class Role {

    @TableId("ID_")
    private String id;
    @TableField("CODE_")
    private String code;
    @TableField("NAME_")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.uc.api.model.IUser;

/**
 * Stand-in for the platform's user, over the stand-in's UC_USER table (PASSWORD_ holds a BCrypt hash).
 */
@TableName("UC_USER")
public class User implements IUser {

    @TableId("ID_")
    private String id;
    @TableField("ACCOUNT_")
    private String account;
    @TableField("PASSWORD_")
    private String password;
    @TableField("FULLNAME_")
    private String fullname;
    @TableField("MOBILE_")
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUserId() {
        return id;
    }

    @Override
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public String getUsername() {
        return fullname;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

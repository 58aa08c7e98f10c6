package com.branovik.base.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * Stand-in for the platform's entity root: a MyBatis-Plus ActiveRecord model (pkVal() stays protected).
 */
public abstract class BaseModel<T extends Model<?>> extends Model<T> {
    private static final long serialVersionUID = 1L;
}

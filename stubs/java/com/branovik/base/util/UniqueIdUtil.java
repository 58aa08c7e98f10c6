package com.branovik.base.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * Stand-in for the platform's id generator: MyBatis-Plus snowflake ids as strings.
 */
public class UniqueIdUtil {

    public static String getSuid() {
        return IdWorker.getIdStr();
    }
}

package com.branovik.base.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's thread-local message map: passes small values down a call.
 */
public class ThreadMsgUtil {
    private static final ThreadLocal<Map<String, String>> MAP_MSG = ThreadLocal.withInitial(HashMap::new);

    public static void addMapMsg(String key, String value) {
        MAP_MSG.get().put(key, value);
    }

    public static String getMapMsg(String key) {
        return MAP_MSG.get().get(key);
    }
}

/*
 * Holds the three message query scopes (unread, read, all) as int keys 0 to 2, read through
 * getKey.
 */
package com.branovik.casic.constants;

/**
 * 消息查询范围（0：未读；1：已读；2：全部）
 */
public enum MsgQueryScopeEnum {
    /** 未读 */
    MSG_QUERY_SCOPE_0(0),
    /** 已读 */
    MSG_QUERY_SCOPE_1(1),
    /** 全部 */
    MSG_QUERY_SCOPE_2(2);

    private final int key;

    MsgQueryScopeEnum(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}

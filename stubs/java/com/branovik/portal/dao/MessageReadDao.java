package com.branovik.portal.dao;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Stand-in mapper of the platform's message reads, over PORTAL_MESSAGE_READ.
 */
@Mapper
public interface MessageReadDao {

    /** Records the read unless this reader has read the message already. */
    @Insert("INSERT INTO PORTAL_MESSAGE_READ (ID_, MSG_ID_, RECEIVER_ID_, RECEIVER_, RECEIVER_TIME_)"
            + " SELECT #{id}, #{msgId}, #{receiverId}, #{receiver}, CURRENT_TIMESTAMP FROM DUAL WHERE NOT EXISTS"
            + " (SELECT 1 FROM PORTAL_MESSAGE_READ WHERE MSG_ID_ = #{msgId} AND RECEIVER_ID_ = #{receiverId})")
    void addIfUnread(@Param("id") String id, @Param("msgId") String msgId, @Param("receiverId") String receiverId,
                     @Param("receiver") String receiver);
}

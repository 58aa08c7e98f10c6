/*
 * Covers the system message endpoints: paging through one message with its neighbours, queries
 * filtered by read state, and marking everything read. Each test seeds PORTAL_MESSAGE directly,
 * addressing messages to the user id or the uppercase org value, and inspects PORTAL_MESSAGE_READ
 * to see which messages the endpoints marked as read.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 系统消息：每个测试用自己的用户(主组织区划编码为其账号的大写，农情调度角色)，消息发给该用户或其区划编码
 */
class CasicMessgerControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicMessage/v1/";

    /** 用户挂到编码为其账号大写的省级组织，角色为农情调度(可见taskType1..5) */
    private void farmUser(String user) {
        // The org id and path use the lowercase account, while two other columns hold the
        // uppercase account, the value a message to the region is addressed to.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES (?, '0', ?, 'I7省', 'province', '.' || ? || '.', '/I7省', ?)",
                user, user.toUpperCase(), user, user.toUpperCase());
        createUser(user, user);
        // The third value is the role id; MERGE on ID_ lets the helper run again for the same
        // user.
        jdbcTemplate.update("MERGE INTO UC_USER_ROLE KEY(ID_) VALUES (?, ?, '1')", "ur-" + user, user);
    }

    private void message(String id, String type, String receiver, LocalDateTime time) {
        jdbcTemplate.update("MERGE INTO PORTAL_MESSAGE (ID_, SUBJECT_, MESSAGE_TYPE_, RECEIVER_ID_, CREATE_TIME_) KEY(ID_) VALUES (?, ?, ?, ?, ?)",
                id, "标题" + id, type, receiver, Timestamp.valueOf(time));
    }

    /**
     * Ids the user has read, sorted so assertions can use containsExactly.
     */
    private String[] readIds(String user) {
        return jdbcTemplate.queryForList("SELECT MSG_ID_ FROM PORTAL_MESSAGE_READ WHERE RECEIVER_ID_ = ? ORDER BY MSG_ID_", String.class, user)
                .toArray(new String[0]);
    }

    @Test
    void readMyMessages() throws Exception {
        farmUser("i7msg1");
        LocalDateTime now = LocalDateTime.now();
        message("i7a", "taskType1", "i7msg1", now.minusDays(1));
        message("i7b", "taskType2", "I7MSG1", now.minusDays(2)); // 发给区划编码
        message("i7c", "taskType6", "i7msg1", now.minusDays(1)); // 经作类型，农情角色看不到
        message("i7d", "taskType1", "other", now.minusDays(1));  // 别人的

        // Scope 0 without an id opens the newest visible message, i7a. i7b to the uppercase code
        // counts, i7c is hidden by type and i7d belongs to someone else, so unread is 2, there is
        // no previous and i7b is next.
        perform(as("i7msg1", get(BASE + "queryMsgPage").param("queryScope", "0")))
                .andExpect(jsonPath("$.unread").value(2))
                .andExpect(jsonPath("$.currentMateria.id").value("i7a"))
                .andExpect(jsonPath("$.perMateria.title").value("无数据"))
                .andExpect(jsonPath("$.nextMateria.id").value("i7b"));
        // Viewing a message marks only that one as read.
        assertThat(readIds("i7msg1")).containsExactly("i7a");

        // haveRead 0 leaves only the unread i7b. haveRead 2 lists both visible messages, and with
        // page size 1 the newest, already read, comes first.
        perform(as("i7msg1", post(BASE + "query")).content("{\"pageBean\":{\"page\":1,\"pageSize\":10},\"params\":{\"haveRead\":0}}"))
                .andExpect(jsonPath("$.rows[*].id", contains("i7b")));
        perform(as("i7msg1", post(BASE + "query")).content("{\"pageBean\":{\"page\":1,\"pageSize\":1},\"params\":{\"haveRead\":2}}"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].haveRead").value(1));

        // i7d, addressed to another receiver, stays out of the read ids even after marking all.
        perform(as("i7msg1", get(BASE + "msgReadAll"))).andExpect(jsonPath("$.state").value(true));
        // 全部已读不按角色限定消息类型
        assertThat(readIds("i7msg1")).containsExactly("i7a", "i7b", "i7c");
    }

    @Test
    void overdueUnreadAreMarkedReadAndPagingFollowsTimeOrder() throws Exception {
        farmUser("i7msg2");
        LocalDateTime now = LocalDateTime.now();
        message("i7p1", "taskType1", "i7msg2", now.minusDays(1));
        message("i7p2", "taskType3", "i7msg2", now.minusMonths(2));
        message("i7p3", "taskType4", "i7msg2", now.minusMonths(4)); // 超过jobrule.overduetime(3)个月

        // Scope 2 with an id centres on i7p2, with the newer i7p1 as previous and the older i7p3
        // as next. Opening it marks i7p2 read and also marks i7p3, the one past the overdue limit.
        perform(as("i7msg2", get(BASE + "queryMsgPage").param("queryScope", "2").param("id", "i7p2")))
                .andExpect(jsonPath("$.unread").value(3))
                .andExpect(jsonPath("$.currentMateria.id").value("i7p2"))
                .andExpect(jsonPath("$.perMateria.id").value("i7p1"))
                .andExpect(jsonPath("$.nextMateria.id").value("i7p3"));
        assertThat(readIds("i7msg2")).containsExactly("i7p2", "i7p3");

        // From the oldest message i7p3, scope 1 finds i7p2 before it and nothing after.
        perform(as("i7msg2", get(BASE + "queryMsgPage").param("queryScope", "1").param("id", "i7p3")))
                .andExpect(jsonPath("$.perMateria.id").value("i7p2"))
                .andExpect(jsonPath("$.nextMateria.title").value("无数据"));
    }
}

/*
 * Tests assigning users to divisions through the save, pageList and delete endpoints. Two
 * divisions are upserted directly with SQL, and two users are created through the inherited
 * helper. The users are assigned, one assignment is reassigned by explicit id, then removed and
 * restored. Every read goes through MINE, which limits the page to the two test users.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 用户区划：主键与用户id一致，删除为软删除，分页列出未删除的用户区划及账号、姓名、区划名称
 */
class CasicOrgUserControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/casicOrgUser/v1/";
    /**
     * Filters USER_ID_ with IN on a comma-separated value and sorts by ID_, so row 0 is i6ou1 and
     * row 1 is i6ou2 whenever both are present.
     */
    private static final String MINE = "{\"querys\":[{\"property\":\"USER_ID_\",\"value\":\"i6ou1,i6ou2\",\"operation\":\"IN\"}],"
            + "\"sorter\":[{\"property\":\"ID_\"}]}";

    @Test
    void assignUsersToRegions() throws Exception {
        // MERGE with KEY(ID_) upserts the row, so rerunning against the same database does not
        // fail on a duplicate key.
        jdbcTemplate.update("MERGE INTO CASIC_ORG (ID_, PARENT_ID_, CODE_, NAME_, IS_DELE_) KEY(ID_) VALUES ('i6ou-a', '-1', '120000', '天津', '0')");
        jdbcTemplate.update("MERGE INTO CASIC_ORG (ID_, PARENT_ID_, CODE_, NAME_, IS_DELE_) KEY(ID_) VALUES ('i6ou-b', 'i6ou-a', '120101', '和平区', '0')");
        createUser("i6ou1", null);
        createUser("i6ou2", null);
        call(admin(post(BASE + "save")).content("{\"userId\":\"i6ou1\",\"orgId\":\"i6ou-a\"}"));
        call(admin(post(BASE + "save")).content("{\"userId\":\"i6ou2\",\"orgId\":\"i6ou-a\"}"));
        // 已有记录以其id为准，请求中的另一userId被忽略
        call(admin(post(BASE + "save")).content("{\"id\":\"i6ou2\",\"userId\":\"other\",\"orgId\":\"i6ou-b\"}"));

        JsonNode page = call(admin(post(BASE + "pageList")).content(MINE));
        // The total stays at 2 because the third save updated i6ou2's existing record instead of
        // creating one for "other". That update is why orgName already shows 和平区.
        assertThat(page.get("total").asInt()).isEqualTo(2);
        assertThat(page.at("/rows/1/userId").asText()).isEqualTo("i6ou2");
        // The account matches the id passed to createUser.
        assertThat(page.at("/rows/1/account").asText()).isEqualTo("i6ou2");
        assertThat(page.at("/rows/1/orgName").asText()).isEqualTo("和平区");

        call(admin(post(BASE + "delete").param("id", "i6ou1")));
        // Deletion only sets IS_DELE_ to "1", so the row still exists.
        assertThat(jdbcTemplate.queryForObject("SELECT IS_DELE_ FROM CASIC_ORG_USER WHERE ID_ = 'i6ou1'", String.class)).isEqualTo("1");
        page = call(admin(post(BASE + "pageList")).content(MINE));
        // With i6ou1 hidden, i6ou2 moves up to row 0 and the total drops to 1.
        assertThat(page.at("/rows/0/id").asText()).isEqualTo("i6ou2");
        assertThat(page.get("total").asInt()).isEqualTo(1);

        // 再次保存恢复已删除的记录
        call(admin(post(BASE + "save")).content("{\"userId\":\"i6ou1\",\"orgId\":\"i6ou-b\"}"));
        // Saving i6ou1 again without an id brings the total back to 2. The key equals the userId,
        // so the soft-deleted row is the one that comes back.
        assertThat(call(admin(post(BASE + "pageList")).content(MINE)).get("total").asInt()).isEqualTo(2);
    }
}

/*
 * Covers the help-attachment endpoints. An admin creates, edits, reads and soft-deletes help
 * entries; users list them filtered by org grade and role names; attachment files stored under the
 * file.upload directory are streamed back. Entries are seeded either directly into PORTAL_SYS_HELP
 * or through saveHelp. myTitles reads the paged list as a given account and keeps only i7- titles,
 * so rows from other tests cannot sway the assertions. The preview test writes real files to disk
 * and deletes them at the end.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 首页帮助：管理员维护帮助附件；按用户的区划级别与角色名浏览，并预览file.upload目录下的附件
 */
class PortalSysHelpControllerTest extends ApiTestSupport {
    private static final String BASE = "/sysHelp/v1/";

    /**
     * Seeds one help row whose title equals its id. userLevel is a comma-separated list of grades,
     * and status N is what a delete leaves behind.
     */
    private void help(String id, int type, String subsystem, String userLevel, String status) {
        jdbcTemplate.update("MERGE INTO PORTAL_SYS_HELP (ID_, TITLE_, TYPE_, SUBSYSTEM_, USER_LEVEL_, STATUS_, CREATE_TIME_) KEY(ID_)"
                + " VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", id, id, type, subsystem, userLevel, status);
    }

    /** 本测试类的帮助标题(以i7-开头)，按查询返回顺序 */
    private List<String> myTitles(String account) throws Exception {
        // Asks for page 1 with 100 rows and type 0, so type-1 entries and anything past the first
        // hundred rows are never seen.
        JsonNode page = call(as(account, post(BASE + "queryHelpInfoList"))
                .content("{\"pageBean\":{\"page\":1,\"pageSize\":100},\"params\":{\"type\":0}}"));
        List<String> titles = new ArrayList<>();
        page.get("rows").forEach(row -> {
            if (row.get("title").asText().startsWith("i7-")) {
                titles.add(row.get("title").asText());
            }
        });
        return titles;
    }

    @Test
    void maintainHelp() throws Exception {
        // The body's helpid and status N do not survive the create: the saved row gets a new id
        // and status Y, as the next checks show.
        perform(admin(post(BASE + "saveHelp")).content("{\"helpid\":\"ignored\",\"title\":\"i7-maintain\",\"type\":0,\"subsystem\":\"JZDD\",\"userLevel\":\"dept\",\"status\":\"N\"}"))
                .andExpect(jsonPath("$.state").value(true));
        // The new id is looked up by title, since only state is read from the response.
        String id = jdbcTemplate.queryForObject("SELECT ID_ FROM PORTAL_SYS_HELP WHERE TITLE_ = 'i7-maintain'", String.class);
        assertThat(id).isNotEqualTo("ignored");
        // createusername is the admin's display name 管理员, so the creator comes from the logged-in
        // user.
        perform(admin(get(BASE + "detailsDate/" + id)))
                .andExpect(jsonPath("$.status").value("Y"))
                .andExpect(jsonPath("$.createusername").value("管理员"));

        // The update sends only helpid and userLevel, and the title stays i7-maintain afterwards,
        // so fields missing from the body are left unchanged.
        perform(admin(post(BASE + "updateHelp")).content("{\"helpid\":\"" + id + "\",\"userLevel\":\"dept,province\"}"))
                .andExpect(jsonPath("$.state").value(true));
        perform(admin(get(BASE + "detailsDate/" + id)))
                .andExpect(jsonPath("$.userLevel").value("dept,province"))
                .andExpect(jsonPath("$.title").value("i7-maintain"));
        assertThat(myTitles("admin")).contains("i7-maintain");

        // Delete only sets STATUS_ to N; the row remains, but the list no longer shows it.
        perform(admin(delete(BASE + "deleteHelp/" + id))).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForObject("SELECT STATUS_ FROM PORTAL_SYS_HELP WHERE ID_ = ?", String.class, id)).isEqualTo("N");
        assertThat(myTitles("admin")).doesNotContain("i7-maintain");
    }

    @Test
    void browseHelpByGradeAndRole() throws Exception {
        // 省级用户，只有名称含"经作"的角色
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i7-help-org', '0', 'I7HELP', 'I7省', 'province', '.i7-help-org.', '/I7省', 'I7HELP')");
        createUser("i7help", "i7-help-org");
        // The role name I7经作管理 contains 经作, which ties this user to the JZDD subsystem.
        jdbcTemplate.update("MERGE INTO UC_ROLE KEY(ID_) VALUES ('i7-jz', 'I7_JZ', 'I7经作管理')");
        jdbcTemplate.update("MERGE INTO UC_USER_ROLE KEY(ID_) VALUES ('i7-help-jz', 'i7help', 'i7-jz')");
        // Of the six rows, only this one passes every filter: subsystem JZDD, province among its
        // levels, status Y and type 0. Each of the others fails at least one.
        help("i7-jz-province", 0, "JZDD", "city,province", "Y");
        help("i7-nq-province", 0, "NQDD", "province", "Y");
        help("i7-jz-county", 0, "JZDD", "county", "Y");
        help("i7-jz-deleted", 0, "JZDD", "province", "N");
        help("i7-jz-type1", 1, "JZDD", "province", "Y");
        help("i7-both-dept", 0, "NQDD", "dept", "Y");

        // The match on city,province shows a user's grade is found anywhere within the
        // comma-separated level list.
        assertThat(myTitles("i7help")).containsExactly("i7-jz-province");
        // 管理员(部级，经作与农情角色)看到两个子系统中部级可见的
        assertThat(myTitles("admin")).contains("i7-both-dept").doesNotContain("i7-jz-province", "i7-nq-province");
    }

    @Test
    void previewHelpFiles() throws Exception {
        // The upload root is read from SYS_PROPERTIES alias file.upload, so the files are written
        // below the directory the preview endpoints resolve against.
        String folder = jdbcTemplate.queryForObject("SELECT VALUE_ FROM SYS_PROPERTIES WHERE ALIAS_ = 'file.upload'", String.class);
        Path pdf = Paths.get(folder, "i7help", "a.pdf");
        Path mp4 = Paths.get(folder, "i7help", "v.mp4");
        // Files.write does not create parent folders, so the i7help subfolder is made first.
        Files.createDirectories(pdf.getParent());
        Files.write(pdf, "%PDF-i7".getBytes(StandardCharsets.UTF_8));
        Files.write(mp4, "mp4-i7".getBytes(StandardCharsets.UTF_8));
        // Windows写法的路径(反斜杠)也按正斜杠拼到目录后
        jdbcTemplate.update("MERGE INTO SYS_FILE (ID_, FILE_NAME_, FILE_PATH_, EXTENSION_NAME_) KEY(ID_) VALUES"
                + " ('i7-pdf', 'manual', '\\i7help\\a.pdf', 'pdf'), ('i7-mp4', 'video', '/i7help/v.mp4', 'mp4')");

        // extensionName returns EXTENSION_NAME_ from the SYS_FILE row.
        perform(admin(get(BASE + "ifFileType").param("fileId", "i7-pdf"))).andExpect(jsonPath("$.extensionName").value("pdf"));
        // The stored path \i7help\a.pdf resolves to the file written above, and its bytes come
        // back unchanged with content type application/pdf;charset=utf-8.
        perform(admin(get(BASE + "showPdfDetail").param("fileId", "i7-pdf")))
                .andExpect(content().contentType("application/pdf;charset=utf-8"))
                .andExpect(content().string("%PDF-i7"));
        perform(admin(get(BASE + "showMp4Detail").param("fileId", "i7-mp4"))).andExpect(content().string("mp4-i7"));
        // An unknown file id yields an empty body.
        perform(admin(get(BASE + "showPdfDetail").param("fileId", "i7-none"))).andExpect(content().string(""));
        // Deletes the files before their folder, because Files.delete fails on a non-empty
        // directory; if an assertion fails first, the cleanup is skipped.
        Files.delete(pdf);
        Files.delete(mp4);
        Files.delete(pdf.getParent());
    }
}

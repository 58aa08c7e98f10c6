/*
 * Drives the index-management endpoints and verifies results both from JSON responses and from
 * CASIC_INDEX rows. The helpers build the save body and then look the row up by form and code, so
 * each test refers to indexes by their database ids. The tests cover the tree views and deletion,
 * the fill grid with indented names and generated sum formulas, the queryable-index lists,
 * duplicate checks within one form, and path, level and state propagation down the tree.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 指标管理：以替身管理员(部级，指标orgId为"0")维护指标树、取填报表格与可查询指标
 */
class CasicIndexControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicIndex/v1/";
    /**
     * Root-cause message expected whenever a child's state is toggled or it is saved as enabled
     * while its parent is disabled.
     */
    private static final String PARENT_DISABLED = "上级指标不可用时,不允许修改当前指标状态!";

    /** 经saveCasicIndex保存指标(id为空即新建)，返回按表单+编码查回的id */
    private String save(String form, String id, String parentId, String name, String code, String state, String extra) throws Exception {
        // The optional id goes first, so a null id gives a new-record body and any other value an
        // edit; extra must begin with a comma when it is not empty.
        call(admin(post(BASE + "saveCasicIndex")).content(String.format("{%s\"reportFormId\":\"%s\",\"parentId\":\"%s\",\"indexName\":\"%s\","
                + "\"indexCode\":\"%s\",\"indexState\":\"%s\"%s}", id == null ? "" : "\"id\":\"" + id + "\",", form, parentId, name, code, state, extra)));
        // The lookup relies on form plus code being unique, which the duplicate test enforces;
        // queryForObject fails if no row matches.
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_INDEX WHERE REPORT_FORM_ID_ = ? AND INDEX_CODE_ = ?", String.class, form, code);
    }

    private String add(String form, String parentId, String name, String code) throws Exception {
        // New indexes start in state 0, the state that the cascade test treats as enabled.
        return save(form, null, parentId, name, code, "0", "");
    }

    private Map<String, Object> row(String id) {
        return jdbcTemplate.queryForMap("SELECT * FROM CASIC_INDEX WHERE ID_ = ?", id);
    }

    /**
     * Collects one field of each element of a JSON array as text, keeping array order so
     * containsExactly can check ordering.
     */
    private List<String> texts(JsonNode array, String field) {
        List<String> values = new ArrayList<>();
        array.forEach(n -> values.add(n.get(field).asText()));
        return values;
    }

    @Test
    void maintainIndexTree() throws Exception {
        String r = add("i5-tree", "0", "粮食", "01");
        String a = add("i5-tree", r, "小麦", "0101");
        String b = add("i5-tree", r, "玉米", "0102");

        // Without parentId only the top-level index comes back, flagged as having children.
        JsonNode top = call(admin(post(BASE + "findByUserOrgAndFormId").param("formId", "i5-tree")).content("{}"));
        assertThat(texts(top.get("rows"), "id")).containsExactly(r);
        assertThat(top.at("/rows/0/hasChildren").asBoolean()).isTrue();
        JsonNode subs = call(admin(post(BASE + "findByUserOrgAndFormId").param("formId", "i5-tree").param("parentId", r)).content("{}"));
        assertThat(texts(subs.get("rows"), "parentName")).containsExactly("粮食", "粮食");
        // With getAllSub the parent itself is included; without it only the children come back.
        assertThat(texts(call(admin(get(BASE + "getSubIndexByParentId").param("parentId", r).param("getAllSub", "true"))), "id"))
                .containsExactlyInAnyOrder(r, a, b);
        assertThat(texts(call(admin(get(BASE + "getSubIndexByParentId").param("parentId", r))), "id")).containsExactlyInAnyOrder(a, b);

        // Each call toggles the state of the whole subtree: first every index of the form becomes
        // 1, then all return to 0.
        call(admin(get(BASE + "updateIndexState").param("id", r)));
        assertThat(jdbcTemplate.queryForList("SELECT INDEX_STATE_ FROM CASIC_INDEX WHERE REPORT_FORM_ID_ = 'i5-tree'", String.class)).containsOnly("1");
        call(admin(get(BASE + "updateIndexState").param("id", r)));
        assertThat(jdbcTemplate.queryForList("SELECT INDEX_STATE_ FROM CASIC_INDEX WHERE REPORT_FORM_ID_ = 'i5-tree'", String.class)).containsOnly("0");

        // deleteCasicIndex takes the bare id as its body, while removeById reports false when the
        // id is already gone.
        call(admin(post(BASE + "deleteCasicIndex")).content(a));
        assertThat(call(admin(delete(BASE + "removeById/" + b))).get("state").asBoolean()).isTrue();
        assertThat(call(admin(delete(BASE + "removeById/" + b))).get("state").asBoolean()).isFalse();
        assertThat(jdbcTemplate.queryForList("SELECT ID_ FROM CASIC_INDEX WHERE REPORT_FORM_ID_ = 'i5-tree'", String.class)).containsExactly(r);
    }

    @Test
    void fillGridRowsAndSumFormulas() throws Exception {
        // The grid tree has a total row, a child with its own grandchild, a child kept out of sums
        // by calculate 0, and a disabled child in state 1.
        String r = save("i5-grid", null, "0", "合计", "01", "0", ",\"sn\":1");
        String a = save("i5-grid", null, r, "小麦", "0101", "0", ",\"sn\":1,\"indexCompany\":\"亩\"");
        save("i5-grid", null, a, "冬小麦", "010101", "0", ",\"sn\":1");
        save("i5-grid", null, r, "其中", "0102", "0", ",\"sn\":2,\"calculate\":0");
        save("i5-grid", null, r, "停用", "0103", "1", ",\"sn\":3");

        JsonNode grid = call(admin(post(BASE + "getCasicByFormKey").param("formKey", "i5-grid")));
        // Names are indented four spaces per level below the root, and the disabled row is left
        // out of this grid.
        assertThat(texts(grid.get("rows"), "indexName")).containsExactly("合计", "    小麦", "        冬小麦", "    其中");
        assertThat(grid.at("/rows/1/indexCompany").asText()).isEqualTo("亩");
        // 公式自下而上；不参与汇总(calculate 0)的下级不入上级公式
        assertThat(texts(grid.get("calcList"), "mathExp")).containsExactly("[3]", "[2]");
        // Each bracketed number is the 1-based position in rows of the index summed into the
        // mathField index. The grandchild at row 3 feeds 0101, and wheat at row 2 feeds 01, while
        // row 4 with calculate 0 adds nothing.
        assertThat(texts(grid.get("calcList"), "mathField")).containsExactly("010101", "0101");

        JsonNode all = call(admin(post(BASE + "getAllCasicByFormKey").param("formKey", "i5-grid")));
        assertThat(texts(all.get("rows"), "indexCode")).containsExactly("01", "0101", "010101", "0102", "0103");
        // In the full list the disabled 0103 sits at position 5 and is summed into the total,
        // while 0102 at position 4 stays out because of calculate 0.
        assertThat(all.at("/calcList/1/mathExp").asText()).isEqualTo("[2] + [5]");
    }

    @Test
    void listQueryableIndexes() throws Exception {
        String on = save("i5-query", null, "0", "蚜虫", "01", "0", ",\"isSelect\":0,\"classification\":\"i5pests\",\"sn\":1");
        save("i5-query", null, "0", "螟虫", "02", "0", ",\"isSelect\":1,\"classification\":\"i5pests\"");
        // Rows inserted directly under two different orgs: only the one under 110000 shows up in
        // getAllIQueryIndexByFormKey, after the saved index by sn, so that list is limited by org.
        jdbcTemplate.update("INSERT INTO CASIC_INDEX (ID_, REPORT_FORM_ID_, ORG_ID_, IS_SELECT_, SN_) VALUES ('i5-q-bj', 'i5-query', '110000', 0, 2)");
        jdbcTemplate.update("INSERT INTO CASIC_INDEX (ID_, REPORT_FORM_ID_, ORG_ID_, IS_SELECT_) VALUES ('i5-q-tj', 'i5-query', '120000', 0)");

        // Only the isSelect 0 index of the classification is returned; the isSelect 1 one is
        // excluded.
        assertThat(texts(call(admin(post(BASE + "getClassification").param("classification", "i5pests"))), "id")).containsExactly(on);
        assertThat(texts(call(admin(get(BASE + "getAllIQueryIndexByFormKey").param("formKey", "i5-query"))).get("rows"), "id"))
                .containsExactly(on, "i5-q-bj");
    }

    @Test
    void duplicateNamesAndCodesAreRefused() throws Exception {
        String x = add("i5-dup", "0", "大豆", "01");
        // A repeated name with a new code is refused with the same code message as a repeated
        // code, so both clashes report that text.
        assertThatThrownBy(() -> add("i5-dup", "0", "大豆", "02")).hasRootCauseMessage("指标编码已存在");
        assertThatThrownBy(() -> add("i5-dup", "0", "花生", "01")).hasRootCauseMessage("指标编码已存在");
        // The same name and code in another form are accepted, so the check is per form.
        add("i5-dup-other", "0", "大豆", "01");

        // 编辑自身不算重复；编辑成与另一指标重复则拒绝
        save("i5-dup", x, "0", "大豆", "01", "0", ",\"sn\":5");
        // 名称与编码同时修改
        save("i5-dup", x, "0", "芝麻", "03", "0", ",\"sn\":5");
        add("i5-dup", "0", "花生", "02");
        // x keeps its own code 01 but takes the name of the index added just above, and that name
        // clash alone is refused; the SN_ check shows the earlier sn of 5 survived.
        assertThatThrownBy(() -> save("i5-dup", x, "0", "花生", "01", "0", "")).hasRootCauseMessage("指标编码已存在");
        assertThat(jdbcTemplate.queryForObject("SELECT SN_ FROM CASIC_INDEX WHERE ID_ = ?", Integer.class, x)).isEqualTo(5);
    }

    @Test
    void pathsLevelsAndStateCascade() throws Exception {
        String r = add("i5-state", "0", "畜禽", "01");
        String a = add("i5-state", r, "猪", "0101");
        String c = add("i5-state", a, "母猪", "010101");
        // The path joins the ancestor ids and the index's own id with dots, and the levels are 1,
        // 2 and 3 for root, child and grandchild.
        assertThat(row(c)).containsEntry("INDEX_PATH_", r + "." + a + "." + c);
        assertThat(jdbcTemplate.queryForList("SELECT INDEX_LEVEL_ FROM CASIC_INDEX WHERE ID_ IN (?, ?, ?) ORDER BY INDEX_LEVEL_", Integer.class, r, a, c))
                .containsExactly(1, 2, 3);

        // Saving the root with state 1 pushes state 1 down to the child and the grandchild.
        save("i5-state", r, "0", "畜禽", "01", "1", "");
        assertThat(row(a)).containsEntry("INDEX_STATE_", "1");
        assertThat(row(c)).containsEntry("INDEX_STATE_", "1");
        // With the root disabled, neither toggling the child nor saving it back to state 0 is
        // allowed.
        assertThatThrownBy(() -> call(admin(get(BASE + "updateIndexState").param("id", a)))).hasRootCauseMessage(PARENT_DISABLED);
        assertThatThrownBy(() -> save("i5-state", a, r, "猪", "0101", "0", "")).hasRootCauseMessage(PARENT_DISABLED);

        // 编辑保留自身在路径中的id
        save("i5-state", c, a, "能繁母猪", "010101", "1", "");
        // A save in state 1 under a disabled parent succeeds, and the rename leaves the path
        // unchanged.
        assertThat(row(c)).containsEntry("INDEX_PATH_", r + "." + a + "." + c);
    }
}

/*
 * Drives the division-table endpoints through HTTP and checks the rows they leave in CASIC_ORG. A
 * five-level chain is saved, one county is moved under the province and another is soft-deleted.
 * The tree and paged endpoints are then read back. Every step runs in one method against the same
 * database, because each assertion depends on rows written by the calls before it.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 行政区划(CASIC_ORG)：保存时由编码后缀定级别并重建路径，删除为软删除，树与分页只含未删除的区划
 */
class CasicOrgControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/casicOrg/v1/";

    /**
     * Builds the JSON body with String.format and inserts the arguments unescaped, so ids and
     * names must not contain quotes or backslashes. A parentId of "-1" makes the node a root,
     * which is why the root's PATH_ holds only its own id.
     */
    private void save(String id, String parentId, String code, String name) throws Exception {
        call(admin(post(BASE + "save")).content(String.format(
                "{\"id\":\"%s\",\"parentId\":\"%s\",\"code\":\"%s\",\"name\":\"%s\"}", id, parentId, code, name)));
    }

    @Test
    void maintainDivisionTable() throws Exception {
        save("i6o-root", "-1", "000000", "全国");
        save("i6o-p", "i6o-root", "110000", "北京");
        save("i6o-c", "i6o-p", "110100", "市辖区");
        save("i6o-x1", "i6o-c", "110101", "东城区");
        save("i6o-x2", "i6o-c", "110102", "西城区");
        // This traces the expected grade for each code suffix: 000000 gives dept, 110000 gives
        // province, 110100 gives city, and 110101 or 110102 give county. PATH_ wraps every
        // ancestor id in dots, and PATH_NAME_ prefixes every ancestor name with a slash. The exact
        // order asserted here expects ORDER_NO_ to follow the order of the saves.
        assertThat(jdbcTemplate.queryForList("SELECT GRADE_ || ' ' || PATH_ || ' ' || PATH_NAME_ FROM CASIC_ORG WHERE ID_ LIKE 'i6o-%' ORDER BY ORDER_NO_", String.class))
                .containsExactly("dept .i6o-root. /全国", "province .i6o-root.i6o-p. /全国/北京", "city .i6o-root.i6o-p.i6o-c. /全国/北京/市辖区",
                        "county .i6o-root.i6o-p.i6o-c.i6o-x1. /全国/北京/市辖区/东城区", "county .i6o-root.i6o-p.i6o-c.i6o-x2. /全国/北京/市辖区/西城区");

        // 改挂上级后全部路径重建
        save("i6o-x2", "i6o-p", "110102", "西城区");
        // Re-saving i6o-x2 with i6o-p as its parent rebuilds the name path without the 市辖区 level.
        assertThat(jdbcTemplate.queryForObject("SELECT PATH_NAME_ FROM CASIC_ORG WHERE ID_ = 'i6o-x2'", String.class)).isEqualTo("/全国/北京/西城区");

        call(admin(post(BASE + "delete").param("id", "i6o-x1")));
        // The row is kept and only IS_DELE_ changes, so later queries have to filter on that flag.
        assertThat(jdbcTemplate.queryForObject("SELECT IS_DELE_ FROM CASIC_ORG WHERE ID_ = 'i6o-x1'", String.class)).isEqualTo("1");

        // Asking for code 110100 returns the city as the single root. Its children list is empty
        // because i6o-x1 is deleted and i6o-x2 now hangs under the province.
        JsonNode tree = call(admin(get(BASE + "queryOrgToTree").param("code", "110100"))).get("value");
        assertThat(tree.size()).isEqualTo(1);
        assertThat(tree.at("/0/children").size()).isZero();
        // The province now has two children, the city and the moved county, returned in that
        // order.
        JsonNode province = call(admin(get(BASE + "queryOrgToTree").param("code", "110000"))).at("/value/0");
        assertThat(province.at("/children/0/id").asText()).isEqualTo("i6o-c");
        assertThat(province.at("/children/1/id").asText()).isEqualTo("i6o-x2");

        // RIGHT_LIKE matches PATH_ values that start with ".i6o-root.". That covers the whole test
        // subtree, and results are sorted by orderNo.
        JsonNode page = call(admin(post(BASE + "query")).content(
                "{\"querys\":[{\"property\":\"PATH_\",\"value\":\".i6o-root.\",\"operation\":\"RIGHT_LIKE\"}],\"sorter\":[{\"property\":\"orderNo\"}]}"));
        // Four rows are counted (root, province, city, i6o-x2) because the soft-deleted i6o-x1 is
        // excluded.
        assertThat(page.get("total").asInt()).isEqualTo(4);
        assertThat(page.at("/rows/0/parentName").asText()).isEqualTo("全国");
        // The last row is i6o-x2, whose parent name reflects the reparenting to 北京.
        assertThat(page.at("/rows/3/parentName").asText()).isEqualTo("北京");
    }
}

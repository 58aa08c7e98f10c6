/*
 * Tests the information-officer list, export and status endpoints. seed builds a province org and
 * a county org with one user each, plus two main rows, one for the county and one for org 1, each
 * with officer rows in the sub table. names lists officers as a given account, filtered by the
 * MINE department-name query, and turns each row into name plus status code. The first test also
 * registers a form, business object and data template so the Excel export can find its columns.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 农情信息员：每位信息员(子表W_nqxxyqkb一行)列为一行，按当前用户区划级别限定范围与人员状态
 */
class WNqjd02NqxxyqkbNewControllerTest extends ApiTestSupport {
    private static final String BASE = "/WNqjd02NqxxyqkbNew/v1/";
    /**
     * Matches the department name every seeded main row uses, so rows from other tests are left
     * out.
     */
    private static final String MINE = "{\"property\":\"wnnn.f_dept_name_\",\"value\":\"I6信息员单位\",\"operation\":\"EQUAL\"}";

    /** 省(i6n-p)、县(i6n-c)两级组织及其用户；县里两名信息员(在岗、离岗)，部级(组织1)一名在岗 */
    private void seed() {
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6n-p', '1', '129800', 'I6省', 'province', '.1.i6n-p.', '/农业农村部/I6省', '129800')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6n-c', 'i6n-p', '129801', 'I6县', 'county', '.1.i6n-p.i6n-c.', '/农业农村部/I6省/I6县', '129801')");
        createUser("i6nprov", "i6n-p");
        createUser("i6ncnty", "i6n-c");
        // Both main rows share department I6信息员单位 and data class jcd; F_zqdm holds the region
        // code.
        String main = "MERGE INTO W_nqjd02_nqxxyqkb_new (ID_, F_REGION_ID_, F_DEPT_NAME_, F_zqdm, F_sjfl) KEY(ID_) VALUES (?, ?, 'I6信息员单位', ?, 'jcd')";
        jdbcTemplate.update(main, "i6n-m1", "i6n-c", "129801");
        jdbcTemplate.update(main, "i6n-m2", "1", "110000");
        String person = "MERGE INTO W_nqxxyqkb (ID_, REF_ID_, F_xm, F_ryzt) KEY(ID_) VALUES (?, ?, ?, ?)";
        // F_ryzt 1 marks an officer in post and 0 off post, as the listing checks show.
        jdbcTemplate.update(person, "i6n-p1", "i6n-m1", "张三", "1");
        jdbcTemplate.update(person, "i6n-p2", "i6n-m1", "李四", "0");
        jdbcTemplate.update(person, "i6n-p3", "i6n-m2", "王五", "1");
    }

    private List<String> names(String account) throws Exception {
        // Each row becomes xm followed by ryzt, e.g. 张三 with status 1 gives 张三1.
        JsonNode page = call(as(account, post(BASE + "getGradeByJcdList")).content("{\"querys\":[" + MINE + "]}"));
        List<String> names = new ArrayList<>();
        page.get("rows").forEach(r -> names.add(r.get("xm").asText() + r.get("ryzt").asText()));
        return names;
    }

    @Test
    void listExportAndSetOfficerStatus() throws Exception {
        seed();
        // 过录模板nqjd02_nqxxyqkb_jcd_x_：表单的业务对象主表W_nqjd02_nqxxyqkb_new，子表W_nqxxyqkb
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i6n-f', 'i6n-d', '信息员', 'i6n_form')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i6n-b', 'i6n_bo', '信息员')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i6n-r', 'i6n-d', 'i6n-b')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i6n-e1', 'i6n_main', 'W_nqjd02_nqxxyqkb_new'), ('i6n-e2', 'i6n_sub', 'W_nqxxyqkb')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i6n-er1', 'i6n-b', 'i6n-e1', 'main'), ('i6n-er2', 'i6n-b', 'i6n-e2', 'sub')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR (ID_, ENT_ID_, NAME_) KEY(ID_) VALUES ('i6n-a1', 'i6n-e1', 'dept_name_'), ('i6n-a2', 'i6n-e2', 'xm')");
        // DISPLAY_FIELD_ lists only F_xm, so the export has one column, headed 姓名.
        jdbcTemplate.update("MERGE INTO FORM_DATA_TEMPLATE (ID_, NAME_, ALIAS_, FORM_KEY_, DISPLAY_FIELD_) KEY(ID_) VALUES ('i6n-t', '信息员',"
                + " 'nqjd02_nqxxyqkb_jcd_x_', 'i6n_form', '[{\"name\":\"F_xm\",\"desc\":\"姓名\"}]')");

        // 部级：不限区划，只列在岗，按政区代码排序
        assertThat(names("admin")).containsExactly("王五1", "张三1");

        // This export adds the data-class condition f_sjfl = jcd to the department filter.
        byte[] xlsx = perform(admin(post(BASE + "exportExcel")).content("{\"querys\":[" + MINE
                + ",{\"property\":\"wnnn.f_sjfl\",\"value\":\"jcd\",\"operation\":\"EQUAL\"}]}")).andReturn().getResponse().getContentAsByteArray();
        List<String> exported = new ArrayList<>();
        // Reads column 0 of every row: the header 姓名, then the in-post officers 张三 and 王五; 李四,
        // with status 0, is not exported.
        for (Row row : new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0)) {
            exported.add(row.getCell(0).getStringCellValue());
        }
        assertThat(exported).containsExactlyInAnyOrder("姓名", "张三", "王五");
        // 没有数据分类(f_sjfl)时不导出
        assertThat(perform(admin(post(BASE + "exportExcel")).content("{\"querys\":[" + MINE + "]}"))
                .andReturn().getResponse().getContentAsByteArray()).isEmpty();

        // Setting ryzt to 0 on 王五's row removes him from the in-post list.
        call(admin(post(BASE + "updateRyzt").param("ryzt", "0").param("id", "i6n-p3")));
        assertThat(names("admin")).containsExactly("张三1");
    }

    @Test
    void officerListIsScopedByRegionGrade() throws Exception {
        seed();
        // 省级：本省及下级区划，只列在岗；县级：本县，各种状态
        assertThat(names("i6nprov")).containsExactly("张三1");
        // The county user sees both county officers, 张三 then 李四, whatever their status.
        assertThat(names("i6ncnty")).containsExactly("张三1", "李四0");
    }
}

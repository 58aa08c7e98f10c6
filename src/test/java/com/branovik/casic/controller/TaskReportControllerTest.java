/*
 * Checks the task-report lookup endpoints against rows seeded before each test: dispatch report
 * configs, published data templates, form definitions under a type tree, and category task types.
 * Every seeded id starts with i4 so the assertions can pick out their own rows, and MERGE keeps
 * the seeding repeatable. The tests only read data. Each one compares the ids, names or aliases
 * found anywhere in the JSON response, gathered with findValuesAsText.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 任务报表：报表配置、已发布的过录列表、表单与农情分类下拉
 */
class TaskReportControllerTest extends ApiTestSupport {
    private static final String BASE = "/taskReport/v1/";

    @BeforeEach
    void seed() {
        // r1 and r2 are active under i4type with different sub-types, r3 has STATUS_ 0, and r6 is
        // a taskType6 config tied to the crop alias i4hemp.
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, CASH_CROP_ALIAS_, STATUS_, FORM_KEY_, CATEGORY_ID_, CATEGORY_SUB_ID_) KEY(ID_) VALUES"
                + " ('i4-r1', 'i4-综合', NULL, 1, 'i4f1', 'i4type', 'taskSubType1'), ('i4-r2', 'i4-水稻', NULL, 1, 'i4f1', 'i4type', 'taskSubType2'),"
                + " ('i4-r3', 'i4-停用', NULL, 0, 'i4f1', 'i4type', 'taskSubType1'), ('i4-r6', 'i4-麻', 'i4hemp', 1, 'i4f6', 'taskType6', NULL)");
        // Grants crop i4hemp to user 1 in org 1; the taskType6 permission filter depends on this
        // row.
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_PERMISSION (ID_, CASH_CROP_ALIAS_, USER_ID_, ORG_ID_) KEY(ID_) VALUES ('i4-rp', 'i4hemp', '1', '1')");
        // t1 and t2 are published at i4pos with task types 1 and 2, t3 has PUBLISH_ 0, and t4 is
        // published at i4pos2 with no task type.
        jdbcTemplate.update("MERGE INTO FORM_DATA_TEMPLATE (ID_, NAME_, ALIAS_, FORM_KEY_, PUBLISH_, PUBLISH_POSITION_, TASK_TYPE_) KEY(ID_) VALUES"
                + " ('i4-t1', 'i4-月历', 'i4t1', 'i4f1', '1', 'i4pos', 'taskType1'), ('i4-t2', 'i4-监测', 'i4t2', 'i4f1', '1', 'i4pos', 'taskType2'),"
                + " ('i4-t3', 'i4-未发布', 'i4t3', 'i4f1', '0', 'i4pos', 'taskType1'), ('i4-t4', 'i4-灾情', 'i4t4', 'i4f1', '1', 'i4pos2', NULL)");
        // Builds a two-level FORM_TYPE tree: i4-T1 with key i4nqdd at the root and i4-T2 below it.
        jdbcTemplate.update("MERGE INTO SYS_TYPE KEY(ID_) VALUES ('i4-T1', '0', 'FORM_TYPE', 'i4nqdd', '农情调度'), ('i4-T2', 'i4-T1', 'FORM_TYPE', 'i4nqyl', '月历')");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_, TYPE_ID_, SN_) KEY(ID_) VALUES"
                + " ('i4-fd1', 'i4-fd1', 'i4-父类表单', 'i4k1', 'i4-T1', 1), ('i4-fd2', 'i4-fd2', 'i4-月历表单', 'i4k2', 'i4-T2', 2)");
        // The rows go in with sort value 2 before 1, so the expected order 综合项, 水稻专项 checks
        // sorting by the last column rather than insertion order.
        jdbcTemplate.update("MERGE INTO CASIC_CATAGORY_TASK_TYPE KEY(ID_) VALUES ('i4-c2', 'i4nqdd', 'taskType1', '农情月历', 'taskSubType2', '水稻专项', 2),"
                + " ('i4-c1', 'i4nqdd', 'taskType1', '农情月历', 'taskSubType1', '综合项', 1)");
    }

    @Test
    void lookUpReportConfigsAndPublishedLists() throws Exception {
        // Only active configs are listed, so r3 is missing, and r2 comes before r1.
        assertThat(call(admin(get(BASE + "getTaskReport").param("taskType", "i4type"))).findValuesAsText("name")).containsExactly("i4-水稻", "i4-综合");
        // Adding taskSubType narrows the result to the single config with that sub-type.
        assertThat(call(admin(get(BASE + "getTaskReport").param("taskType", "i4type").param("taskSubType", "taskSubType2"))).findValuesAsText("id"))
                .containsExactly("i4-r2");
        // 经作报表只列当前用户有权限的经济作物
        assertThat(call(admin(get(BASE + "getTaskReport").param("taskType", "taskType6"))).findValuesAsText("id")).contains("i4-r6");
        // The new user in org 1 has no CASIC_CASH_CROP_PERMISSION row, so r6 drops out.
        createUser("i4-nocrop", "1");
        assertThat(call(as("i4-nocrop", get(BASE + "getTaskReport").param("taskType", "taskType6"))).findValuesAsText("id")).doesNotContain("i4-r6");

        // Each taskTypes value is matched against the publish position, so both positions are
        // covered and the unpublished t3 is left out.
        assertThat(call(admin(post(BASE + "getTaskByType").param("taskTypes", "i4pos", "i4pos2"))).findValuesAsText("alias")).containsExactlyInAnyOrder("i4t1", "i4t2", "i4t4");
        // Filtering by both position and task type leaves only t2.
        assertThat(call(admin(post(BASE + "getTaskList").param("publishPosition", "i4pos").param("taskType", "taskType2"))).findValuesAsText("alias"))
                .containsExactly("i4t2");
        // 不给任务子项类型时列出该位置的全部
        assertThat(call(admin(post(BASE + "getTaskList").param("publishPosition", "i4pos"))).findValuesAsText("alias")).containsExactlyInAnyOrder("i4t1", "i4t2");
    }

    @Test
    void pickFormsAndCategories() throws Exception {
        // The type key covers its node and the node below it, so forms of both T1 and T2 come
        // back, fd1 before fd2 as their SN_ values 1 and 2 order them.
        assertThat(call(admin(post(BASE + "getCropDispatchForm").param("typeKey", "i4nqdd"))).findValuesAsText("id")).containsExactly("i4-fd1", "i4-fd2");
        // typeId narrows the result to forms attached to that exact type node.
        assertThat(call(admin(post(BASE + "getCropDispatchForm").param("typeKey", "i4nqdd").param("typeId", "i4-T2"))).findValuesAsText("id"))
                .containsExactly("i4-fd2");
        assertThat(call(admin(post(BASE + "queyCatagoryTaskType").param("typeKey", "i4nqdd"))).findValuesAsText("taskSubTypeName")).containsExactly("综合项", "水稻专项");
    }
}

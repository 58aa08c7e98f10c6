/*
 * The county user saves one result list for a task and then a second one; the read-back must hold
 * only the second list, with the user recorded as creator. A save with an empty task id is
 * rejected with a message. The same result JSON is then posted to the Word export and to the PDF
 * print endpoint, whose output is parsed or checked by signature.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 数据校验结果：每次保存替换该任务以前的结果，并记下任务与保存人；可导出为Word问题说明或转为PDF打印
 */
class CasicDataValidationResultControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicDataValidationResult/v1/";

    /** 县维县(用户vrx)暂存自己的任务后保存校验结果，并导出、打印问题说明 */
    @Test
    void saveAndReadValidationResults() throws Exception {
        org("vrX", "1", "维县", "county");
        createUser("vrx", "vrX");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('vr-form', 'vr-def', '产量表', 'vrForm')");
        String task = taskOf(publish("vr任务", "vrForm", LocalDate.now(), "2024", "vrX"), "vrX");
        perform(complete("vrx", task, "saveDraft", "null"));
        // The second result carries an explanation, which later shows up as the third cell of its
        // Word table row.
        String results = "[{\"ruleKey\":\"r1\",\"message\":\"面积偏大\"},{\"ruleKey\":\"r2\",\"message\":\"产量为0\",\"explanation\":\"绝收\"}]";
        // This first save creates a stale result that the next save must replace.
        perform(as("vrx", post(BASE + "saveResults")).param("taskId", task)
                .content("[{\"ruleKey\":\"r1\",\"message\":\"旧结果\"}]")).andExpect(jsonPath("$.state").value(true));
        perform(as("vrx", post(BASE + "saveResults")).param("taskId", task).content(results));

        // Messages are matched in any order, while contains with two creators also proves there
        // are exactly two rows, so the stale result is gone.
        perform(as("vrx", get(BASE + "getByTaskId").param("taskId", task)))
                .andExpect(jsonPath("$.value[*].message", containsInAnyOrder("面积偏大", "产量为0")))
                .andExpect(jsonPath("$.value[*].creator", contains("vrx", "vrx")));
        // An empty taskId is refused with state false and a fixed message rather than saving an
        // empty list.
        perform(admin(post(BASE + "saveResults")).param("taskId", "").content("[]"))
                .andExpect(jsonPath("$.state").value(false)).andExpect(jsonPath("$.message").value("任务ID不能为空"));

        // 问题说明: 标题为年度_表单名, 填报单位为任务所属单位的区划名称(不是填报人)
        MockHttpServletResponse word = perform(as("vrx", post(BASE + "exportDataExceptionCurrent")).param("taskId", task).content(results))
                .andExpect(header().string("content-disposition", "attachment;filename=%E6%95%B0%E6%8D%AE%E5%BC%82%E5%B8%B8%E8%AF%B4%E6%98%8E.doc"))
                .andReturn().getResponse();
        try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(word.getContentAsByteArray())))) {
            // "2\t产量为0\t绝收" is the second result as row 2 with its message and explanation; the
            // user name being absent shows the unit is taken from the org.
            assertThat(text.getText()).contains("2024_产量表问题说明", "填报单位：维县", "2\t产量为0\t绝收").doesNotContain("vrx");
        }
        MockHttpServletResponse pdf = perform(as("vrx", post(BASE + "printDataExceptionCurrent")).param("taskId", task).content(results))
                .andExpect(header().string("content-print", "allow"))
                .andExpect(header().string("content-disposition", "attachment-print;filename=%E6%95%B0%E6%8D%AE%E5%BC%82%E5%B8%B8%E8%AF%B4%E6%98%8E.pdf"))
                .andReturn().getResponse();
        // The first five bytes must be the PDF file signature.
        assertThat(new String(pdf.getContentAsByteArray(), 0, 5)).isEqualTo("%PDF-");
    }
}

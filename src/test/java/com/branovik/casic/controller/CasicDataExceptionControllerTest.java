/*
 * Sets up a county org, its user, a form definition and a task published to that org, which the
 * user saves as a draft. Two data exception rows are then inserted directly, one of them for an
 * unrelated task id. Listing by task must return only the matching row, and that JSON is posted
 * back unchanged as the body of the Word export and the PDF print requests.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 数据异常：按任务列出，导出为Word问题说明，或转为PDF打印
 */
class CasicDataExceptionControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicDataException/v1/";

    /** 县德县(用户dex)的任务已暂存, 其上有两条数据异常(一条属其他任务) */
    @Test
    void listAndExportDataExceptions() throws Exception {
        org("deX", "1", "德县", "county");
        // The user belongs to the county org, whose name, not the user name, must appear as the
        // filing unit.
        createUser("dex", "deX");
        // The form name together with the task's year value forms the document title checked in
        // the Word text.
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_, IS_MAIN_) KEY(ID_) VALUES ('de-form', 'de-def', '播种面积表', 'deForm', 'Y')");
        String task = taskOf(publish("de任务", "deForm", LocalDate.now(), "2024", "deX"), "deX");
        perform(complete("dex", task, "saveDraft", "null"));
        // Values are positional; the second column takes the task id, so this row belongs to the
        // task.
        jdbcTemplate.update("MERGE INTO CASIC_DATA_EXCEPTION KEY(ID_) VALUES ('de-1', ?, 'r1', '面积比上期增加50%', '新建大棚', '1')", task);
        // This row carries a different task id and must be filtered out of the task's list.
        jdbcTemplate.update("MERGE INTO CASIC_DATA_EXCEPTION KEY(ID_) VALUES ('de-2', 'de-other', 'r1', '其他任务', '', '1')");

        // A length of 1 proves the other task's exception is excluded; the raw body is kept for
        // the export calls.
        String exceptions = perform(as("dex", get(BASE + "getByTaskId").param("taskId", task)))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].message").value("面积比上期增加50%"))
                .andReturn().getResponse().getContentAsString();

        // The expected header holds the URL-encoded name of a .doc file, although the body is
        // parsed as an XWPF document below.
        MockHttpServletResponse word = perform(as("dex", post(BASE + "exportDataExceptionCurrent")).param("taskId", task).content(exceptions))
                .andExpect(header().string("content-disposition", "attachment;filename=%E6%95%B0%E6%8D%AE%E5%BC%82%E5%B8%B8%E8%AF%B4%E6%98%8E.doc"))
                .andReturn().getResponse();
        // XWPFWordExtractor separates table cells with tabs, so "1\t...\t..." is one table row:
        // number, message and explanation.
        try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(word.getContentAsByteArray())))) {
            // 填报单位为任务所属单位的区划名称, 不是填报人
            assertThat(text.getText()).contains("2024_播种面积表问题说明", "填报单位：德县", "1\t面积比上期增加50%\t新建大棚",
                    LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))).doesNotContain("dex");
        }

        MockHttpServletResponse pdf = perform(as("dex", post(BASE + "printDataExceptionCurrent")).param("taskId", task).content(exceptions))
                .andExpect(header().string("content-print", "allow"))
                .andExpect(header().string("content-disposition", "attachment-print;filename=%E6%95%B0%E6%8D%AE%E5%BC%82%E5%B8%B8%E8%AF%B4%E6%98%8E.pdf"))
                .andReturn().getResponse();
        // The first five bytes must be the PDF file signature.
        assertThat(new String(pdf.getContentAsByteArray(), 0, 5)).isEqualTo("%PDF-");
    }
}

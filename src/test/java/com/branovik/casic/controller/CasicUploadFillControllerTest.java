/*
 * Covers offline filling: download an xlsx or docx template for task uf-task, fill it, and upload
 * it to get the form data back as JSON. Before each test, MERGE statements build the metadata
 * chain: task assignee uf-task, its instance bound to form key ufForm, the form definition, its
 * business object ufbo, the main entity ufmain and the sub entity ufcrop, each with two
 * attributes. The uploaded data comes back keyed by ufbo. Main fields sit directly under it, and
 * sub rows are under sub_ufcrop. All values return as strings.
 */
package com.branovik.casic.controller;

import com.branovik.base.exception.BaseException;
import com.branovik.casic.ApiTestSupport;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 填报导入：按任务表单的业务对象下载docx/xlsx模板(空的或带当前数据)，填好后上传得到表单数据
 */
class CasicUploadFillControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/fillUpload/v1/";

    @BeforeEach
    void formOfTask() {
        // The keys chain together: uf-task points to uf-inst, uf-inst binds form key ufForm, the
        // form's def uf-def links to uf-bo, and uf-bo links to entities uf-ent1 (main) and uf-ent2
        // (sub). The last column of each attribute row is its order; for example, area_ precedes
        // note_ in the template.
        String[] sqls = {
            "MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_, IS_MAIN_) KEY(ID_) VALUES ('uf-form', 'uf-def', '播种面积表', 'ufForm', 'Y')",
            "MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('uf-bo', 'ufbo', '播种面积')",
            "MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('uf-rel', 'uf-def', 'uf-bo')",
            "MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('uf-ent1', 'ufmain', 'W_UFMAIN')",
            "MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('uf-ent2', 'ufcrop', 'W_UFCROP')",
            "MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('uf-er1', 'uf-bo', 'uf-ent1', 'main')",
            "MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('uf-er2', 'uf-bo', 'uf-ent2', 'sub')",
            "MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('uf-a1', 'uf-ent1', 'area_', '面积', 'number', 1)",
            "MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('uf-a2', 'uf-ent1', 'note_', '备注', 'varchar', 2)",
            "MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('uf-a3', 'uf-ent2', 'crop_', '作物', 'varchar', 1)",
            "MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('uf-a4', 'uf-ent2', 'yield_', '产量', 'number', 2)",
            "MERGE INTO CASIC_TASK_INST (ID_, BIND_FORM_KEY_) KEY(ID_) VALUES ('uf-inst', 'ufForm')",
            "MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PATH_, TASK_INST_ID_) KEY(ID_) VALUES ('uf-task', 'uf-task', 'uf-inst')"};
        // Each statement is a keyed MERGE, so repeated runs leave one copy of every row.
        for (String sql : sqls) {
            jdbcTemplate.update(sql);
        }
    }

    /**
     * The JSON body is sent only when data is non-null. The response bytes are returned unparsed
     * so the caller can open them as a workbook or upload them again.
     */
    private byte[] download(String type, String downType, String data) throws Exception {
        var request = admin(post(BASE + "downloadTemplate")).param("taskId", "uf-task").param("type", type).param("downType", downType);
        return perform(data == null ? request : request.content(data)).andReturn().getResponse().getContentAsByteArray();
    }

    /**
     * The multipart part must be named file. The file name carries the extension that the upload
     * endpoint checks.
     */
    private String upload(String fileName, byte[] bytes) throws Exception {
        var request = multipart(BASE + "uploadFillData").file(new MockMultipartFile("file", fileName, null, bytes)).param("taskId", "uf-task");
        return perform(admin(request).contentType(MediaType.MULTIPART_FORM_DATA)).andReturn().getResponse().getContentAsString();
    }

    @Test
    void fillTaskOfflineWithExcel() throws Exception {
        // emptyTemplate ignores the posted area_ value of 1: the data cell below the header stays
        // blank.
        byte[] template = download("xlsx", "emptyTemplate", "{\"ufbo\":{\"area_\":1}}");
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(template)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Sheets are named after entity names. Row 0 holds attribute labels in order, so 面积 is
            // in the first column, and row 1 of the main sheet is an empty input row.
            Sheet main = workbook.getSheet("ufmain");
            assertThat(main.getRow(0).getCell(0).getStringCellValue()).isEqualTo("面积");
            assertThat(main.getRow(1).getCell(0).getStringCellValue()).isEmpty();
            main.getRow(1).getCell(0).setCellValue(12.5);
            main.getRow(1).getCell(1).setCellValue("旱地");
            Sheet crop = workbook.getSheet("ufcrop");
            // A lastRowNum of zero means the sub sheet has only its header row, so the test
            // creates data rows itself.
            assertThat(crop.getLastRowNum()).isZero();
            crop.createRow(1).createCell(0).setCellValue("玉米");
            crop.getRow(1).createCell(1).setCellValue(300);
            // This row has only a blank crop cell, and it is absent from the result, so blank sub
            // rows are dropped on upload.
            crop.createRow(2).createCell(0).setCellValue("");
            workbook.write(out);
            // Numbers come back as strings without a trailing fraction: 12.5 becomes "12.5" and
            // 300 becomes "300", not "300.0".
            assertThat(upload("面积.xlsx", out.toByteArray())).isEqualTo(
                    "{\"ufbo\":{\"area_\":\"12.5\",\"note_\":\"旱地\",\"sub_ufcrop\":[{\"crop_\":\"玉米\",\"yield_\":\"300\"}]}}");
        }
    }

    @Test
    void prefilledWordTemplateComesBackAsFormData() throws Exception {
        // currentData writes the posted values into the docx. Uploading it unchanged returns them,
        // and the fields the data left out, note_ and the second row's yield_, come back as empty
        // strings.
        byte[] docx = download("docx", "currentData", "{\"ufbo\":{\"area_\":8,\"sub_ufcrop\":[{\"crop_\":\"小麦\",\"yield_\":20},{\"crop_\":\"大豆\"}]}}");
        assertThat(upload("面积.docx", docx)).isEqualTo(
                "{\"ufbo\":{\"area_\":\"8\",\"note_\":\"\",\"sub_ufcrop\":[{\"crop_\":\"小麦\",\"yield_\":\"20\"},{\"crop_\":\"大豆\",\"yield_\":\"\"}]}}");

        // The extension is checked before the content is read, so valid docx bytes named .pdf are
        // still rejected. The BaseException surfaces as the root cause of the exception MockMvc
        // rethrows.
        assertThatThrownBy(() -> upload("面积.pdf", docx)).hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("仅支持docx、xlsx格式的文件");
        // A multipart request with no file part fails with its own message.
        assertThatThrownBy(() -> perform(admin(multipart(BASE + "uploadFillData")).param("taskId", "uf-task").contentType(MediaType.MULTIPART_FORM_DATA)))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("请选择文件");
    }
}

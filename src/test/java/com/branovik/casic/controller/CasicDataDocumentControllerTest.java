/*
 * Uploads two text files as a new batch for a fixed task, downloads that batch as a zip, then
 * replaces the batch with one file. Afterwards it downloads by task and by file id, deletes the
 * document and confirms the task has no documents left. Each upload returns the saved documents,
 * whose batchId, fileId and id feed the later steps, so the steps must run in this order.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 异常数据说明文档：上传、替换批次、按批次或任务下载、取字节与删除
 */
class CasicDataDocumentControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicDataDocument/v1/";

    /**
     * Every part uses the same multipart field name "file", so several parts form one multi-file
     * upload.
     */
    private static MockMultipartFile file(String name, String text) {
        return new MockMultipartFile("file", name, "text/plain", text.getBytes());
    }

    /**
     * Without batchId the server starts a new batch; with one, it replaces that batch's documents.
     * Returns the "value" node, the list of saved documents.
     */
    private JsonNode upload(String batchId, MockMultipartFile... files) throws Exception {
        var request = multipart(BASE + "uploadDocument");
        for (MockMultipartFile f : files) {
            request.file(f);
        }
        request.param("taskId", "dd-task");
        if (batchId != null) {
            request.param("batchId", batchId);
        }
        return call(admin(request).contentType(MediaType.MULTIPART_FORM_DATA)).get("value");
    }

    @Test
    void attachExplanationDocuments() throws Exception {
        JsonNode docs = upload(null, file("a.txt", "aaa"), file("b.txt", "bbb"));
        assertThat(docs).hasSize(2);
        // The first document's batch id is used both for the zip download and for the later
        // replacement.
        String batchId = docs.get(0).get("batchId").asText();

        // The expected header holds the zip's URL-encoded file name.
        byte[] zip = perform(admin(get(BASE + "batchDownload").param("batchId", batchId)))
                .andExpect(header().string("content-disposition", "attachment;filename=%E5%BC%82%E5%B8%B8%E6%95%B0%E6%8D%AE%E6%96%87%E4%BB%B6.zip"))
                .andReturn().getResponse().getContentAsByteArray();
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // Entries sit under a folder named by the upload day in yyyy-MM-dd form, which
                // changes from run to run; the regex rewrites that prefix to "day/", so a dated
                // ".../a.txt" entry becomes "day/a.txt".
                entries.add(e.getName().replaceFirst("^\\d{4}-\\d{2}-\\d{2}/", "day/"));
            }
        }
        // The folder appears as its own entry, hence "day/" next to the two files.
        assertThat(entries).containsExactlyInAnyOrder("day/", "day/a.txt", "day/b.txt");

        // 替换批次：旧文档与文件删除，新文档沿用旧批次的上传时间
        jdbcTemplate.update("UPDATE CASIC_DATA_DOCUMENT SET CREATE_TIME_ = TIMESTAMP '2020-05-06 07:08:09' WHERE BATCH_ID_ = ?", batchId);
        // Captured before the replacement so the old stored file can be shown to be deleted.
        String oldFileId = docs.get(0).get("fileId").asText();
        docs = upload(batchId, file("c.txt", "ccc"));
        assertThat(docs).hasSize(1);
        // The replacement document keeps the create time written just above onto the old batch
        // rows, not the current time.
        assertThat(docs.get(0).get("createTime").asText()).isEqualTo("2020-05-06 07:08:09");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM SYS_FILE WHERE ID_ = ?", Integer.class, oldFileId)).isZero();

        // Only c.txt remains for the task, and the download returns its bytes directly under its
        // own name.
        perform(admin(get(BASE + "downloadAllFileByTaskId").param("taskId", "dd-task")))
                .andExpect(header().string("content-disposition", "attachment;filename=c.txt")).andExpect(content().string("ccc"));
        perform(admin(get(BASE + "getDocumentBytes").param("fileId", docs.get(0).get("fileId").asText()))).andExpect(content().string("ccc"));

        // The response's state flag must be true for the removal to count.
        perform(admin(delete(BASE + "removeDocument").param("ids", docs.get(0).get("id").asText()))).andExpect(jsonPath("$.state").value(true));
        perform(admin(get(BASE + "getByTaskId").param("taskId", "dd-task"))).andExpect(jsonPath("$.length()").value(0));
    }
}

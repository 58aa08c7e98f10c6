package com.branovik.casic;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 接口测试基类：整个应用(内存库)通过MockMvc以HTTP Basic登录调用，所有测试共用一个上下文
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTestSupport {
    protected static final ObjectMapper JSON = new ObjectMapper();
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /** 以替身管理员admin(主组织区划编码110000)登录发送JSON请求 */
    protected MockHttpServletRequestBuilder admin(MockHttpServletRequestBuilder request) {
        return as("admin", request);
    }

    /** 以指定账号(密码与admin相同)登录发送JSON请求 */
    protected MockHttpServletRequestBuilder as(String account, MockHttpServletRequestBuilder request) {
        return request.with(httpBasic(account, "admin")).contentType(MediaType.APPLICATION_JSON);
    }

    /** 执行请求，要求200并返回响应的JSON */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        String body = perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JSON.readTree(body);
    }

    protected ResultActions perform(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request);
    }

    /** 新建一个与admin同密码的用户，可选挂到主组织下 */
    protected void createUser(String id, String masterOrgId) {
        jdbcTemplate.update("MERGE INTO UC_USER KEY(ID_) SELECT ?, ?, PASSWORD_, ?, NULL FROM UC_USER WHERE ID_ = '1'", id, id, id);
        if (masterOrgId != null) {
            jdbcTemplate.update("MERGE INTO UC_ORG_USER KEY(ID_) VALUES (?, ?, ?, 1)", "ou-" + id, masterOrgId, id);
        }
    }
}

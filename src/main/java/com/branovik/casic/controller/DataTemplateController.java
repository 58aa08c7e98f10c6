/*
 * Answers the "过录" query by looking up a form data template by id and listing the records that
 * match it. The manager comes from BaseController as baseService and is typed by this class's
 * generic arguments. The template lookup must precede the listing because the listing call takes
 * the loaded template.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.query.PageList;
import com.branovik.form.model.FormDataTemplate;
import com.branovik.form.param.DataTemplateQueryVo;
import com.branovik.form.persistence.manager.FormDataTemplateManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 过录接口
 */
@RestController
@RequestMapping(value = "/dataTemplate/v1")
@Api(tags = {"过录接口"})
@ApiGroup(group = "group_casic")
public class DataTemplateController  extends BaseController<FormDataTemplateManager, FormDataTemplate> {

    /**
     * 过录查询
     * @param dataTemplateQueryVo 过录查询条件
     * @return PageList<Map<String,Object>>
     */
    @RequestMapping(value = "recordList",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="过录查询", httpMethod = "POST", notes = "过录查询")
    public PageList<Map<String,Object>> recordList(@ApiParam(name = "dataTemplateQueryVo", value = "过录查询") @RequestBody DataTemplateQueryVo dataTemplateQueryVo) throws Exception {
        // The template id comes from the request body, so the template is fetched first and drives
        // which data getList reads.
        FormDataTemplate formDataTemplate = baseService.get(dataTemplateQueryVo.getTemplateId());
        // The full query object is passed along with the template so its conditions apply to the
        // returned page of rows; each row is a column-to-value map.
        return baseService.getList(formDataTemplate,dataTemplateQueryVo);
    }
}

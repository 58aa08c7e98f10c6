/*
 * Serves reminder configurations through three endpoints: a paged list driven by a posted
 * QueryFilter, one save endpoint that handles both new and existing records, and a read of the
 * content variables that reminder text may use. List and save calls go to the inherited
 * CasicRemindConfigManager instance. The variable list is read from a static field on that manager
 * class rather than from the injected instance.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicRemindConfigManager;
import com.branovik.casic.model.CasicRemindConfig;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 催办配置控制器的实现
 *
 */
@Api(tags = {"催办配置"})
@ApiGroup(group = {"group_casic"})
@RestController
@RequestMapping("/remindConfig/v1/")
public class CasicRemindConfigController extends BaseController<CasicRemindConfigManager, CasicRemindConfig> {
    // Filter, paging and sort conditions arrive in the JSON body, so this route accepts POST only.
    @RequestMapping(value = "listJson", method = {RequestMethod.POST}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取列表数据", httpMethod = "POST", notes = "获取列表数据")
    public PageList<CasicRemindConfig> pageList(@ApiParam(name = "queryFilter", value = "通用查询器", required = true) @RequestBody QueryFilter<CasicRemindConfig> queryFilter) {
        return baseService.listJson(queryFilter);
    }

    @RequestMapping(value = "saveReminder", method = {RequestMethod.POST}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "保存催办配置", httpMethod = "POST", notes = "保存催办配置")
    public CommonResult<String> saveReminder(@ApiParam(name = "casicRemindConfig", value = "催办配置") @RequestBody CasicRemindConfig casicRemindConfig) {
        // The message is picked before saveOrUpdate runs, from the id the client sent: an empty or
        // null id counts as a new record and yields the save text, and any other id yields the
        // update text.
        String message = StringUtil.isEmpty(casicRemindConfig.getId()) ? "保存成功" : "更新成功";
        baseService.saveOrUpdate(casicRemindConfig);
        return new CommonResult<>(true, message);
    }

    @RequestMapping(value = "contentParam", method = {RequestMethod.GET}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "催办内容可用变量", httpMethod = "GET", notes = "催办内容可用变量")
    public List<Map<String, String>> contentParam() {
        // The shared static list is returned as it is and serialized by Spring, so no per-request
        // work is done here.
        return CasicRemindConfigManager.contentParam;
    }
}

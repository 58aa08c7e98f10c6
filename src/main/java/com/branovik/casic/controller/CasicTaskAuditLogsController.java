/*
 * Serves a POST endpoint for paged queries of task audit-modification log records. The JSON body
 * is bound to a QueryFilter and handed to the inherited baseService, typed as
 * CasicTaskAuditLogsManager. The resulting PageList is returned as UTF-8 JSON.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.manager.CasicTaskAuditLogsManager;
import com.branovik.casic.model.CasicTaskAuditLogs;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务审核修改日志 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/casicTaskAuditLogs/v1/")
@Api(tags = "审核修改日志记录接口")
@ApiGroup(group = "group_casic")
public class CasicTaskAuditLogsController extends BaseController<CasicTaskAuditLogsManager, CasicTaskAuditLogs> {

	/**
	 * The class-level prefix combines with this path, so clients call
	 * /casicTaskAuditLogs/v1/query.
	 */
	@PostMapping(value = "/query", produces = "application/json; charset=utf-8")
	@ApiOperation(value = "分页查询结果")
	public PageList<CasicTaskAuditLogs> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<CasicTaskAuditLogs> queryFilter) {
		// Filtering, sorting and paging all come from the manager's query; the controller adds no
		// rules of its own.
		return baseService.query(queryFilter);
	}
}

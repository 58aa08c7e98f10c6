/*
 * Exposes one read-only GET endpoint that returns the approval comment records for a task. It
 * hands the lookup to the manager held by the base controller as baseService.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicHiCommentManager;
import com.branovik.casic.model.CasicHiComment;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/casicHiComment/v1/")
@Api(tags = {"农情经作任务审批记录"})
@ApiGroup(group = "group_casic")
public class CasicHiCommentController extends BaseController<CasicHiCommentManager, CasicHiComment> {

    @RequestMapping(value = "getTaskHiComment", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取审批记录", httpMethod = "GET", notes = "获取审批记录")
    public CommonResult<List<CasicHiComment>> getTaskHiComment(
            @ApiParam(name = "taskId", value = "任务id", required = true) @RequestParam String taskId) throws Exception {
        // baseService is typed by the base controller's first type argument. The task id is passed
        // on without any check here.
        List<CasicHiComment> comments = baseService.getTaskHiComment(taskId);
        // The success flag is true with an empty message whenever the lookup returns. Any
        // exception propagates, as the method declares.
        return new CommonResult<List<CasicHiComment>>(Boolean.TRUE, "", comments);
    }
}

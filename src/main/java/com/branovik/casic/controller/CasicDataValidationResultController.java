/*
 * Stores and reads data validation results per task and exports posted results through
 * CasicDataValidationResultManager. Saving takes a list from the body plus a task id. Reading
 * builds a MyBatis-Plus QueryWrapper on the TASK_ID_ column here instead of calling a dedicated
 * manager method. The export and print endpoints mirror the data-exception controller: the same
 * manager call with 1 or 2 as the last argument, the print one adding a content-print header, both
 * getting download headers from the DownloadResponse aspect.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicDataValidationResultManager;
import com.branovik.casic.model.CasicDataValidationResult;
import com.branovik.casic.util.DownloadResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据校验结果
 */
@RestController
@RequestMapping("/casicDataValidationResult/v1/")
public class CasicDataValidationResultController
        extends BaseController<CasicDataValidationResultManager, CasicDataValidationResult> {


    @PostMapping(value = "saveResults", produces = "application/json;charset=utf-8")
    @ApiOperation(value = "保存数据校验结果", httpMethod = "POST", notes = "保存数据校验结果")
    public CommonResult<String> saveResults(@ApiParam(name = "results", value = "数据校验结果", required = true) @RequestBody List<CasicDataValidationResult> results,
                                            @ApiParam(name = "taskId", value = "任务ID", required = true) @RequestParam String taskId
    ) throws Exception {

        // A blank taskId yields a failed result. The results list itself is not checked here, so
        // an empty list still goes on to the manager.
        if (StringUtil.isEmpty(taskId)) {
            return new CommonResult<>(false, "任务ID不能为空");
        }
        baseService.saveResults(results, taskId);
        return new CommonResult<>(true, "保存成功");

    }

    @GetMapping(value = "getByTaskId", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "通过任务ID获取", httpMethod = "GET", notes = "通过任务ID获取")
    public CommonResult<List<CasicDataValidationResult>> getByTaskId(@ApiParam(name = "taskId", value = "任务ID", required = true)
                                                                     @RequestParam String taskId) {
        // The raw column name TASK_ID_ is used, so renaming the column means changing this string.
        QueryWrapper<CasicDataValidationResult> qw = new QueryWrapper<>();
        qw.eq("TASK_ID_", taskId);
        // Every row for the task is returned with no paging; an empty list still comes back with
        // the success message "获取成功".
        List<CasicDataValidationResult> list = baseService.list(qw);
        return new CommonResult<>(true, "获取成功", list);
    }

    /**
     * 通过当前数据导出数据异常到word
     */
    @RequestMapping(value = "exportDataExceptionCurrent", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "通过当前数据导出数据异常到word", httpMethod = "post", notes = "通过当前数据导出数据异常到word")
    @DownloadResponse
    public void exportDataExceptionCurrent(@ApiParam(name = "taskId", value = "任务ID", required = true)
                                           @RequestParam String taskId,
                                           @ApiParam(name = "exceptions", value = "数据异常集合", required = true)
                                           @RequestBody List<CasicDataValidationResult> dataExceptions,
                                           HttpServletResponse response) throws Exception {

        // Records are taken from the request body, not from storage; 1 separates this call from
        // the print endpoint, which passes 2.
        baseService.exportDataExceptionCurrent(taskId, dataExceptions, response, 1);
    }

    /**
     * 通过当前数据导出数据异常到word
     */
    @RequestMapping(value = "printDataExceptionCurrent", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "通过当前数据导出数据异常到word", httpMethod = "post", notes = "通过当前数据导出数据异常到word")
    @DownloadResponse
    public void printDataExceptionCurrent(@ApiParam(name = "taskId", value = "任务ID", required = true)
                                          @RequestParam String taskId,
                                          @ApiParam(name = "exceptions", value = "数据异常集合", required = true)
                                          @RequestBody List<CasicDataValidationResult> dataExceptions,
                                          HttpServletResponse response) throws Exception {

        // This header must be set before the manager writes the body, since headers cannot be
        // added once the response is committed.
        response.setHeader("content-print", "allow");

        baseService.exportDataExceptionCurrent(taskId, dataExceptions, response, 2);
    }
}

/*
 * Serves a task's data-exception records and exports a client-supplied list of them through
 * CasicDataExceptionManager. Both export endpoints make the same manager call. They differ only in
 * the final argument, 1 or 2, and in the extra content-print header set by the print variant. Both
 * carry DownloadResponse, so download headers are already on the response when the method body
 * runs.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.CasicDataExceptionManager;
import com.branovik.casic.model.CasicDataException;
import com.branovik.casic.util.DownloadResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据异常表
 *
 */
@RestController
@RequestMapping("/casicDataException/v1/")
public class CasicDataExceptionController extends BaseController<CasicDataExceptionManager, CasicDataException> {


    @RequestMapping(value = "getByTaskId", method = RequestMethod.GET, produces = "application/json;charset=utf-8")
    @ApiOperation(value = "通过任务ID获取", httpMethod = "get", notes = "通过任务ID获取")
    public List<CasicDataException> getByTaskId(@ApiParam(name = "taskId", value = "任务ID") @RequestParam String taskId) {
        // Returns the plain list, where the validation-result controller wraps its equivalent in a
        // CommonResult.
        return baseService.getByTaskId(taskId);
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
                                           @RequestBody List<CasicDataException> dataExceptions,
                                           HttpServletResponse response) throws Exception {

        // The exported records come from the request body rather than from storage. The final
        // argument 1 separates this call from the print endpoint, which passes 2.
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
                                              @RequestBody List<CasicDataException> dataExceptions,

                                          HttpServletResponse response) throws Exception {


        // This header must be set before the manager writes the body, because headers cannot
        // change once the response is committed; it joins the headers the aspect already set.
        response.setHeader("content-print", "allow");

        baseService.exportDataExceptionCurrent(taskId, dataExceptions, response, 2);
    }


}

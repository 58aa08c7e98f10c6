/*
 * Exposes one POST endpoint that records reads of tasks. It hands the list of task ids to the
 * manager inherited from BaseController as baseService, then returns a fixed success message.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicTextTaskReadManager;
import com.branovik.casic.model.CasicTextTaskRead;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  阅读记录表记录
 *
 */
@RestController
@RequestMapping("/casicTextTaskRead/v1/")
public class CasicTextTaskReadController extends BaseController<CasicTextTaskReadManager, CasicTextTaskRead> {

    /**
     * Spring binds taskIds from repeated parameters or from one comma-separated value, so "a,b"
     * arrives as a two-element list.
     */
    @RequestMapping(value = "addRecord", method = RequestMethod.POST)
    @ApiOperation(value = "新增阅读记录", httpMethod = "POST", notes = "督办指定任务,多个任务id逗号分隔")
    public CommonResult<String> addRecord(
            @ApiParam(name = "taskIds", value = "任务ids", required = true) @RequestParam(required = true) List<String> taskIds)
            throws Exception {
        // The whole list goes to the manager in one call. Any exception from it propagates, so the
        // success result is built only after the call returns normally.
        baseService.addReadRecord(taskIds);

        return new CommonResult<>("写入记录成功");
    }

}

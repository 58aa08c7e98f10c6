/*
 * Endpoints for time settings and their detail items: save, update, detail lookup, status change,
 * item deletion, and a list filtered by status. Every call goes through the baseService field
 * inherited from BaseController, so this controller declares no fields of its own. Manager
 * booleans are mapped to results: false becomes FAIL_OPTION with no message and true becomes an
 * empty success result. Where a BaseException is caught, it becomes FAIL_OPTION with its full
 * message.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicScheduleTaskManager;
import com.branovik.casic.model.CasicScheduleTask;
import com.branovik.casic.vo.ScheduleTaskSaveVo;
import com.branovik.casic.vo.ScheduleTaskStatusVo;
import com.branovik.uc.exception.BaseException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 时间管理
 *
 */
@RestController
@RequestMapping("/casicScheduleTask/v1/")
@Api(tags = "时间管理")
@ApiGroup(group = "group_casic")
public class CasicScheduleTaskController extends BaseController<CasicScheduleTaskManager, CasicScheduleTask> {

    @PostMapping("/save")
    @ApiOperation("保存时间信息及明细")
    public CommonResult<String> saveScheduleTask(@RequestBody ScheduleTaskSaveVo scheduleTaskSaveVo) {
        // The manager can reject a save in two ways, a false return or a BaseException, and both
        // end as FAIL_OPTION; only the exception supplies a message.
        try {
            boolean result = baseService.saveScheduleTask(scheduleTaskSaveVo);
            return !result ? new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult<>();
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
    }

    @PostMapping("/update")
    @ApiOperation("修改时间信息及明细")
    public CommonResult<String> updScheduleTask(@RequestBody ScheduleTaskSaveVo scheduleTaskSaveVo) {
        // Same mapping as save: both a false return and a BaseException end as FAIL_OPTION.
        try {
            boolean result = baseService.updScheduleTask(scheduleTaskSaveVo);
            return !result ? new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult<>();
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
    }

    @GetMapping("/getInfo/{id}")
    @ApiOperation("查询详细信息")
    public CommonResult<ScheduleTaskSaveVo> queryInfo(
            @ApiParam(name = "id", value = "ID") @PathVariable("id") String id) {
        // Success is reported whatever the manager returns, including null, so callers must
        // inspect the data to tell whether anything was found.
        ScheduleTaskSaveVo vo = baseService.queryInfo(id);
        return  new CommonResult(true,"", vo);
    }

    @PostMapping("/updStatus")
    @ApiOperation("修改状态")
    public CommonResult<String> updStatus(
            @RequestBody ScheduleTaskStatusVo scheduleTaskStatusVo) {
         // Has no BaseException handling, unlike save and update; only a false return is mapped to
         // FAIL_OPTION.
         boolean result = baseService.updStatus(scheduleTaskStatusVo);
        return !result ? new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult<>();
    }

    @DeleteMapping("/delItem")
    @ApiOperation("删除时间明细信息")
    public CommonResult<String> delItem(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // ids binds from repeated ids parameters or from one comma-separated value, so ids=a,b
        // gives two entries, which reach the manager as one array.
        try {
            boolean result = baseService.delItem(ids);
            return !result ? new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult<>();
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
    }



   @GetMapping("/queryScheduleTaskByStatus")
    @ApiOperation("查询有效的时间设置")
    public CommonResult<List<CasicScheduleTask>> queryScheduleTaskByStatus(@ApiParam(name = "status", value = "状态,为空默认为有效") @RequestParam(value = "status",required = false) String status) {
        // A missing or blank status falls back to "1", which the parameter description calls the
        // valid state, so a call without a status lists only valid settings.
        if(StringUtils.isBlank(status)){
            status="1";
        }
        // Filters on the status column alone and does no paging, so every matching task is loaded;
        // a status that matches nothing gives an empty list, still reported as success.
        List<CasicScheduleTask> list=baseService.list(new QueryWrapper<CasicScheduleTask>().lambda().eq(CasicScheduleTask::getStatus,status));
        return new CommonResult(true,"",list);
    }





}

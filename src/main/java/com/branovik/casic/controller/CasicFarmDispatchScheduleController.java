/*
 * Stores and queries the schedule entries that link farm dispatch templates to their times. Both
 * endpoints call the inherited baseService, which is the CasicFarmDispatchScheduleManager bound
 * through the BaseController type parameters. Saving takes a CasicFarmDispatchScheduleSaveVo and
 * returns a default result. The query endpoint returns the schedule entries for one farm template
 * id as the result data.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicFarmDispatchScheduleManager;
import com.branovik.casic.model.CasicFarmDispatchSchedule;
import com.branovik.casic.vo.CasicFarmDispatchScheduleSaveVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：农情调度模板时间关系表
 */

@RestController
@RequestMapping("/farmdispatchschedule/v1/")
@Api(tags="农情调度时间关系表")
@ApiGroup(group = "group_casic")
public class CasicFarmDispatchScheduleController extends BaseController<CasicFarmDispatchScheduleManager, CasicFarmDispatchSchedule> {

    /**
     * 方法名：saveFarmSchedule<br>
     * 功能说明：保存农情调度时间关系的接口<br>
     * 使用范例：<br>
     * 参数说明：CasicFarmDispatchScheduleSaveVo t  <br>
     *
     */
    @PostMapping("saveFarmSchedule")
    @ApiOperation("保存农情调度时间关系的接口")
    public CommonResult<String> saveFarmSchedule(@ApiParam(name = "model", value = "实体信息") @RequestBody CasicFarmDispatchScheduleSaveVo t){
        // The whole save VO goes to the manager in one call; the default CommonResult is returned
        // unless the manager throws.
        baseService.saveFarmSchedule(t);
        return new CommonResult<String>();
    }

    /**
     * 方法名：queryFarmScheduleByFarmId<br>
     * 功能说明：依据农情模板ID查询农情调度时间关系接口<br>
     * 使用范例：<br>
     * 参数说明：String farmId  <br>
     *
     */
    @GetMapping("/queryFarmScheduleByFarmId/{farmId}")
    @ApiOperation("依据农情模版ID查询农情调度时间关系接口")
    public CommonResult<List<CasicFarmDispatchSchedule>> queryFarmScheduleByFarmId(@ApiParam(name = "farmId", value = "农情模版ID") @PathVariable("farmId")String farmId){
        // Lists the schedule entries for the template id from the path and returns them with
        // success true and an empty message.
        List<CasicFarmDispatchSchedule> list =baseService.queryFarmScheduleByFarmId(farmId);
        return new CommonResult<>(true, "", list);
    }
}

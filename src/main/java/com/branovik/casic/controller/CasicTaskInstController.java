/*
 * Exposes the task-instance endpoints under /casicTaskInst/v1/, each handing its request to the
 * CasicTaskInstManager held as baseService and wrapping the outcome in a CommonResult, a PageList
 * or a streamed file. Tasks enter through the two publish endpoints; only the cash-crop endpoint
 * stamps its own task type before saving. They are then listed or exported, withdrawn by instId,
 * or executed by instId. Several endpoints fall back to "taskType6" when no task type is supplied,
 * the same value cashCropPublish stamps. The export shares the list query but first switches
 * paging off, then turns each row into display text before building the spreadsheet.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.constants.FarmTaskTypeEnum;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CasicTaskInstVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import poi.util.ExcelUtil;

@RestController
@RequestMapping("/casicTaskInst/v1/")
@Api(tags = "农情经作任务发布")
@ApiGroup(group = "group_casic")
public class CasicTaskInstController extends BaseController<CasicTaskInstManager, CasicTaskInst> {

    /**
     * 经作任务发布及撤回发布
     */

    @RequestMapping(value = "cashCropPublish", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "经作任务/撤回后编辑发布（id有值）", httpMethod = "POST", notes = "任务发布/撤回后编辑发布（id有值）")
    public CommonResult<String> cashCropPublish(@ApiParam(name = "json", value = "任务发布", required = true) @RequestBody @Validated CasicTaskInst casicTaskInst) throws Exception {
        // The task type is overwritten here, so any taskType the client sends is ignored. The one
        // saveOrUpdate call serves both a first publish and, per the operation notes, the edited
        // republish after a withdraw, which carries an id.
        casicTaskInst.setTaskType("taskType6");
        baseService.saveOrUpdate(casicTaskInst);
        return new CommonResult<>("任务发布成功");
    }


    /**
     * 农情任务发布
     */
    @RequestMapping(value = "farmPublish", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "农情任务发布", httpMethod = "POST", notes = "农情任务发布")
    public CommonResult<String> farmPublish(@ApiParam(name = "json", value = "任务发布", required = true) @RequestBody @Validated CasicTaskInst casicTaskInst) throws Exception {
        // Unlike cashCropPublish, the client's own taskType is saved unchanged, so the caller
        // decides which farm task type is published.
        baseService.saveOrUpdate(casicTaskInst);
        return new CommonResult<>("任务发布成功");
    }


    /**
     * 发布列表(农情/经作)
     *
     * @param taskType 任务类型
     * @param filter   筛选条件
     */
    @RequestMapping(value = "getPublishList", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "统计发布列表（带分页信息）", httpMethod = "POST", notes = "统计发布列表")
    public PageList<CasicTaskInst> getPublishList(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter, @ApiParam(name = "taskType", value = "taskType0~6 taskType0 表示农情的所有任务类型", required = false) @RequestParam(required = false) Optional<String> taskType) throws Exception {
        // An omitted taskType falls back to "taskType6". Per the parameter notes, "taskType0" asks
        // the manager for all farm task types.
        return baseService.getPublishList(filter, taskType.orElse("taskType6"));
    }

    /**
     * 导出发布列表(农情/经作)
     *
     * @param taskType 任务类型
     * @param filter   筛选条件
     */
    @RequestMapping(value = "exportPublishList", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "统计发布列表（带分页信息）", httpMethod = "POST", notes = "统计发布列表")
    public void exportPublishList(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter, @ApiParam(name = "taskType", value = "taskType0~6 taskType0 表示农情的所有任务类型", required = false) @RequestParam(required = false) Optional<String> taskType, HttpServletResponse response) throws Exception {
        // The filter's page bean is reused and set to WITHOUT_PAGE, so the export covers every
        // matching row rather than the requested page. The list query then runs with exactly the
        // same filter and task-type default as getPublishList.
        PageBean pageBean = filter.getPageBean();
        pageBean.setPageSize(PageBean.WITHOUT_PAGE);
        PageList<CasicTaskInst> list = baseService.getPublishList(filter,taskType.orElse("taskType6"));
        // A LinkedHashMap keeps insertion order, which fixes the column order of the sheet header.
        // Its keys must match the keys put into each row map below, or that column stays empty.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("taskType", "任务类别");
        map.put("taskName", "任务名称");
        map.put("roleName", "填报范围");
        map.put("reportStartTime", "发布日期");
        map.put("reportDatetime", "报送日期");
        map.put("publishStatus", "任务执行状态");
        List<Map<String ,Object>> data = new ArrayList<>();
        List<CasicTaskInst> rows = list.getRows();
        rows.forEach(casicTaskInst -> {
            // A plain HashMap is enough here because the column order comes from the header map,
            // not from the row.
            Map<String ,Object> row = new HashMap<>();
            // The stored task-type code is replaced by its label from FarmTaskTypeEnum, so the
            // sheet shows the label rather than the code.
            row.put("taskType", FarmTaskTypeEnum.getValue(casicTaskInst.getTaskType()));
            row.put("taskName", casicTaskInst.getTaskName());
            row.put("roleName", casicTaskInst.getRoleName());
            // Both dates are converted to LocalDateTime and cut to day precision with the
            // yyyy-MM-dd pattern.
            row.put("reportStartTime", DateFormatUtil.format(DateUtil.asLocalDateTime(casicTaskInst.getReportStartTime()), "yyyy-MM-dd"));
            row.put("reportDatetime", DateFormatUtil.format(DateUtil.asLocalDateTime(casicTaskInst.getReportDatetime()), "yyyy-MM-dd"));
            // Only the exact status "published" shows as executed. A null or any other status
            // shows as not executed.
            row.put("publishStatus", "published".equals(casicTaskInst.getPublishStatus())?"已执行":"未执行");
            data.add(row);
        });
        XSSFWorkbook workbook = ExcelUtil.exportMultipleHeaderXlsx("统计发布列表", null, 24, map, data, 1, null);
        // The download name is the sheet title followed by today's date as yyyy-MM-dd. The
        // workbook is written straight to the response, which is why the method returns nothing.
        ExcelUtil.downloadXlsx(workbook, "统计发布列表" + DateFormatUtil.format(LocalDateTime.now(), "yyyy-MM-dd"), response);
    }

    /**
     * 任务撤回(取消执行)
     *
     * @param instId 发布id(instId)
     */
    @RequestMapping(value = "withdraw", method = RequestMethod.PUT, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "任务撤回(任务取消执行)", httpMethod = "PUT", notes = "任务撤回(任务取消执行)")
    public CommonResult<String> withdraw(@ApiParam(name = "instId", value = "任务撤回(任务取消执行)", required = true) @RequestParam String instId) throws Exception {
        // Withdrawal is keyed by the publish record id (instId), not by a task definition id.
        baseService.withdraw(instId);
        return new CommonResult<>("取消成功");
    }


    /**
     * 执行任务-用于测试
     */
    @RequestMapping(value = "autoPublishTask", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "手动发布-用于测试", httpMethod = "GET", notes = "手动发布-用于测试")
    public CommonResult<String> autoPublishTask() throws Exception {
        CasicTaskInst casicTaskInst = new CasicTaskInst();
        // The endpoint reads no request input; both arguments come from a CasicTaskInst created on
        // the spot.
        baseService.autoPublishTask(casicTaskInst.getScopeName(), casicTaskInst.getId());
        return new CommonResult<>("手动发布-用于测试");
    }


    /**
     * 执行任务
     *
     * @param instId 发布列表信息id
     */
    @RequestMapping(value = "publishTask", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "执行任务", httpMethod = "GET", notes = "执行任务")
    public CommonResult<String> publishTask(@ApiParam(name = "instId", value = "发布id", required = true) @RequestParam String instId) throws Exception {
        // Runs a single published record on demand, chosen by the instId from the publish list.
        baseService.publishTask(instId);
        return new CommonResult<>("执行任务");
    }

    /**
     * 获取归档年度
     */
    @RequestMapping(value = "getFillYears", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取归档年度", httpMethod = "GET", notes = "获取归档年度")
    public CommonResult<List<String>> getFillYears() throws Exception {
        List<String> fillYearList = baseService.getFillYears();
        return new CommonResult<>(true, "执行任务", fillYearList);
    }

    /**
     * 获取任务名称
     */
    @RequestMapping(value = "getTaskName", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取任务名称", httpMethod = "GET", notes = "获取任务名称")
    public CommonResult<List<CasicTaskInstVo>> getTaskName(@ApiParam(name = "filingYears", value = "年度", required = true) @RequestParam List<String> filingYears,
                                                           @ApiParam(name = "cashCropAlias", value = "经作类型", required = true) @RequestParam String cashCropAlias) throws Exception {
        // All requested years are passed together with one cash-crop alias, so the result covers
        // those years for that alias only.
        List<CasicTaskInstVo> taskNames = baseService.getTaskName(filingYears, cashCropAlias);
        return new CommonResult<>(true, "获取任务成功", taskNames);
    }

    /**
     * 根据任务报表id、任务类型和数据类型获取任务
     */
    @RequestMapping(value = "getByCropDispatchIdAndTaskType", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据报表id获取和任务类型获取", httpMethod = "GET", notes = "获取任务名称")
    public CommonResult<List<CasicTaskInstVo>> getByCropDispatchIdAndTaskType(@ApiParam(name = "cropDispatchId", value = "任务报表id", required = true) @RequestParam String cropDispatchId,
                                                                              @ApiParam(name = "taskType", value = "任务类型", required = true) @RequestParam Optional<String> taskType,
                                                                              @ApiParam(name = "cropDataType", value = "数据类型", required = true) @RequestParam Optional<String> cropDataType) throws Exception {
        // Spring treats Optional request parameters as not required, so these defaults apply when
        // a parameter is absent. An omitted taskType becomes "taskType6" and an omitted
        // cropDataType becomes "2", although the API documentation marks both as required.
        List<CasicTaskInstVo> taskNames = baseService.getByCropDispatchIdAndTaskType(cropDispatchId, taskType.orElse("taskType6"),cropDataType.orElse("2"));
        return new CommonResult<>(true, "获取任务成功", taskNames);
    }
}

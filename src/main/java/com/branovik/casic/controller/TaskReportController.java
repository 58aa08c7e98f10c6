/*
 * Exposes GET and POST endpoints under /taskReport/v1/ that hand their request parameters to an
 * injected TaskReportService and return its lists as JSON. The controller holds no state besides
 * that service, and no call order is needed between endpoints. getTaskByType and getTaskList both
 * end in the same service method, getTasksByTaskType. They differ only in how they build its type
 * list and what they pass as the second argument.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.casic.model.CasicCatagoryTaskType;
import com.branovik.casic.service.TaskReportService;
import com.branovik.form.model.Form;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/taskReport/v1/")
@Api(tags = "任务报表")
@ApiGroup(group = "group_casic")
public class TaskReportController{
    /**
     * Injected by name, falling back to type; this single service instance is shared by every
     * request, so the controller itself stays stateless.
     */
    @Resource
    TaskReportService taskReportService;

    /**
     * @Description:   接口名称：任务报表配置
     */
    @RequestMapping(value = "getTaskReport", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "任务报表配置", httpMethod = "GET", notes = "任务报表配置")
    public List<Map<String,String>> getTaskReport(
            @ApiParam(name = "taskType", value = "任务类型 taskType1~taskType5农情，taskType6经作,子任务类型 taskSubType1综合项 taskSubType2水稻专项 taskSubType3冬小麦专项 taskSubType4玉米专项",allowableValues="taskType1,taskType2,taskType3,taskType4,taskType5,taskType6", required = true) @RequestParam String taskType,
            @ApiParam(name = "taskSubType", value = "子任务类型 taskSubType1综合项 taskSubType2水稻专项 taskSubType3冬小麦专项 taskSubType4玉米专项",allowableValues="taskSubType1,taskSubType2,taskSubType3,taskSubType4", required = false) @RequestParam(required=false) String taskSubType
            ) throws Exception {
        // taskSubType is optional and reaches the service as null when the request omits it.
        return taskReportService.getTaskReport(taskType,taskSubType);
    }

    /**
     * @Description:   接口名称：过录列表
     */
    @RequestMapping(value = "getTaskByType", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "过录列表", httpMethod = "POST", notes = "过录列表")
    public List<Map<String,String>> getTasksByTaskType(
    		@ApiParam(name = "formKey", value = "所属表单key", required = false) @RequestParam(value = "formKey", required = false) String formKey,
            @ApiParam(name = "taskTypes", value = "发布位置数组 经作调度 cashCropDispatch 经作综合查询cashCropComprehensiveQuery 农情调度 farmDispatch 种植业数据库plantingDatabase 灾情统计disasterStatistics", required = true) @RequestParam String... taskTypes
            ) throws Exception {
        // Spring binds repeated taskTypes parameters, or one comma-separated value, into the
        // varargs array. For example, taskTypes=farmDispatch,cashCropDispatch becomes a
        // two-element fixed-size list. An empty string fills the taskType argument, whereas
        // getTaskList forwards the caller's value, which may be null.
        return taskReportService.getTasksByTaskType(Arrays.asList(taskTypes),"",formKey);
    }

    /**
     * @Description:   接口名称：任务分类列表
     */
    @RequestMapping(value = "getTaskList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "任务分类列表", httpMethod = "POST", notes = "任务分类列表")
    public List<Map<String,String>> getTaskList(
    		@ApiParam(name = "publishPosition", value = "发布位置数组 经作调度 cashCropDispatch 经作综合查询cashCropComprehensiveQuery 农情调度 farmDispatch 种植业数据库plantingDatabase 灾情统计disasterStatistics", required = true) @RequestParam String publishPosition,
            @ApiParam(name = "taskType", value = "任务子项类型 taskType1~taskType5",allowableValues = "taskType1,taskType2,taskType3,taskType4,taskType5", required = false) @RequestParam(required = false) String taskType,
            @ApiParam(name = "formKey", value = "所属表单key", required = false) @RequestParam(value = "formKey", required = false) String formKey
            ) throws Exception {
    	// The single publishPosition is wrapped in a one-element list so the same list-based
    	// service method used by getTaskByType can be reused here.
    	List<String> list = new ArrayList<String>();
    	list.add(publishPosition);
        // Unlike getTaskByType, the optional taskType is passed through, so an omitted value
        // arrives as null rather than as an empty string.
        return  taskReportService.getTasksByTaskType(list,taskType,formKey);
    }

    /**
     * @Description:   接口名称：报表配置新增表单下拉接口
     */
    @RequestMapping(value = "getCropDispatchForm", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "报表配置新增表单下拉接口", httpMethod = "POST", notes = "报表配置新增表单下拉接口")
    public List<Form> getCropDispatchForm(
    		@ApiParam(name = "typeKey", value = "表单分类 农情调度、经作调度、种植业数据库",allowableValues = "nqdd,jzdd,zzysjk", required = true) @RequestParam String typeKey,
    		@ApiParam(name = "typeId", value = "分类的ID", required = false) @RequestParam(value = "typeId", required = false) String typeId) {
        // typeId is optional and arrives as null when absent. This endpoint and
        // queyCatagoryTaskType declare no checked exception, unlike the two task-list endpoints
        // above.
        return taskReportService.getFormBySysTypekey(typeKey,typeId);
    }

    /**
     * @Description:   接口名称：农情分类和细类接口
     */
    @RequestMapping(value = "queyCatagoryTaskType", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "农情分类和细类接口", httpMethod = "POST", notes = "农情分类和细类接口")
    public List<CasicCatagoryTaskType> queyCatagoryTaskType(
    		@ApiParam(name = "typeKey", value = "表单分类；如：农情调度:nqdd、经作调度:jzdd", required = true) @RequestParam String typeKey) {
        // typeKey is forwarded unchanged, and the returned CasicCatagoryTaskType entities are
        // serialized directly as the JSON response.
        return taskReportService.queyCatagoryTaskType(typeKey);
    }
}

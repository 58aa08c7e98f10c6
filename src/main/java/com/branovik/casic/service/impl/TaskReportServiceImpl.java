/*
 * Answers information-reporting task queries by turning arguments into named query parameters and
 * sys-type id lists, then handing them to injected managers and a DAO that run the lookups.
 * getFormBySysTypekey builds on getChildByTypeKey: it collects a type together with its child
 * types, optionally swaps in the subtree of a given type id, and filters forms by those ids. The
 * injected fields are the only state, and no call depends on another having run first.
 */
package com.branovik.casic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.casic.dao.CasicCatagoryTaskTypeDao;
import com.branovik.casic.manager.CasicCashCropDispatchmanager;
import com.branovik.casic.manager.CasicFarmDispatchManager;
import com.branovik.casic.model.CasicCatagoryTaskType;
import com.branovik.casic.service.TaskReportService;
import com.branovik.form.model.Form;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.SysType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 信息上报任务实现类
 *
 */
@Service
public class TaskReportServiceImpl implements TaskReportService {
    @Resource
    CasicCashCropDispatchmanager casicCashCropDispatchmanager;
    @Resource
    CasicFarmDispatchManager casicFarmDispatchManager;
    @Resource
    FormDataTemplateManager formDataTemplateManager;
    @Resource
    SysTypeManager sysTypeManager;
    @Resource
    CasicCatagoryTaskTypeDao casicCatagoryTaskTypeDao;
    /**
     * 信息上报任务
     * @param taskType 任务类型
     * @param taskSubType 任务子类型
     * @return
     */
    @Override
    public List<Map<String, String>> getTaskReport(String taskType, String taskSubType) {
        return casicCashCropDispatchmanager.getTaskReport(taskType, taskSubType);
    }
    /**
     * 按发布岗位、任务类型和表单key查询已发布的任务
     */
    @Override
    public List<Map<String, String>> getTasksByTaskType(List<String> positionIds, String taskType, String formKey) {
        // The map keys are the named parameters the manager's query reads; publish is fixed to "1"
        // so only published tasks come back, and positionIds is passed whole as a list.
        Map<String, Object> params = new HashMap<>();
        params.put("publish","1");
        params.put("publishPositions", positionIds);
        params.put("taskType",taskType);
        params.put("formKey",formKey);
        return formDataTemplateManager.getTaskByPosition(params);
    }
    @Override
    public List<SysType> getChildByTypeKey(String typeKey){
        // The type is looked up by its key; when nothing matches and getOne returns null, the
        // getId call on the next line fails.
        SysType sysType = sysTypeManager.getOne(new QueryWrapper<SysType>().lambda().eq(SysType::getTypeKey,typeKey));
        List<SysType> list = sysTypeManager.getChildByTypeId(sysType.getId());
        // The parent is appended after its children, so the result holds the whole subtree with
        // the root last; this needs the list returned by getChildByTypeId to be mutable.
        list.add(sysType);
        return list;
    }
    @Override
    public List<Form>getFormBySysTypekey(String sysTypeKey,String typeId){
        Map<String, Object> params = new HashMap<>();
        // sysTypeKey is resolved first even when typeId is given, so it must name an existing type
        // in every call; a non-blank typeId then replaces that subtree with its own, again with
        // the root added last.
        List<SysType> list = getChildByTypeKey(sysTypeKey);
        if(StringUtils.isNotBlank(typeId)){
            SysType sysType = sysTypeManager.getOne(new QueryWrapper<SysType>().lambda().eq(SysType::getId,typeId));
            list = sysTypeManager.getChildByTypeId(typeId);
            list.add(sysType);
        }

        List<String> typeIds = list.stream().map(SysType::getId).collect(Collectors.toList());
        // Only main forms with status deploy and form type pc are matched, and typeId carries the
        // list of collected ids rather than a single id.
        params.put("isMain","Y");
        params.put("status","deploy");
        params.put("formType","pc");
        params.put("typeId", typeIds);
        return formDataTemplateManager.getFormBySysTypekey(params);
    }

    @Override
    public List<CasicCatagoryTaskType> queyCatagoryTaskType(String typeKey){
     return   casicCatagoryTaskTypeDao.queyCatagoryTaskType(typeKey);
    }


}

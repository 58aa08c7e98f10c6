/*
 * Builds and stores anti-attenuation reports for the signed-in user's organization, and pages
 * through the reports that user can see. Both save paths fill the same reporting fields from the
 * current org context. The area comes from climbing the org tree to the province level through
 * getParentSysOrgEntity. The org path and name come from the current org itself, and the org type
 * from the org matching the user's region code. The two paths differ only in status, in how they
 * handle the id and in whether an existing row may be overwritten. Listing widens visibility to
 * the current org plus the org ids returned by the written-material manager.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.context.BaseContext;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.constants.DisasterReportStatusEnum;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicAntiAttenuationReportDao;
import com.branovik.casic.manager.CasicAntiAttenuationReportmanager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicAntiAttenuationReport;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.UserManager;
import com.branovik.uc.model.Org;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CasicAntiAttenuationReportManagerImpl extends BaseManagerImpl<CasicAntiAttenuationReportDao, CasicAntiAttenuationReport> implements CasicAntiAttenuationReportmanager {

    @Autowired
    private CasicAntiAttenuationReportDao CasicAntiAttenuationReportDao;

    @Resource
    OrgManager orgService;

    @Resource
    UserManager userService;

    @Resource
    BaseContext baseContext;

    @Resource
    private CasicWrittenMaterialmanager casicWrittenMaterialmanager;

    @Resource
    OrgDao orgDao;

    /**
     * 向上查找省级组织实体(或顶级组织)
     * @param orgId 起始组织ID
     * @return 省级组织(或顶级组织)
     */
    private Org getParentSysOrgEntity(String orgId){
        Org org = null;
        Org pOrg = orgService.getById(orgId);
        // String.valueOf turns a null grade into the text "null", so the contains check below
        // still runs without a separate null check and treats that org as not province-level.
        String grade = String.valueOf(pOrg == null ? "" : pOrg.getGrade());
        // 未到省级且还有上级时继续向上递归查找
        if(null != pOrg && !grade.contains(OrgGradeEnum.PROVINCE.getGradeCode()) && !"0".equals(pOrg.getParentId())){
            // Recursion stops at the first org whose grade contains the province code, or at a
            // top-level org, so a province-level or top-level starting org is returned as it is.
            org =  this.getParentSysOrgEntity(pOrg.getParentId());
        }
        // 已到省级，直接返回
        else {
            org = pOrg;
        }
        return org;
    }

    /**
     * Draft save always assigns a new id, even if the incoming entity already carries one, and
     * inserts with save. Each call therefore creates a separate draft row with status
     * REPORT_STATUS1.
     */
    @Override
    public void  batchSave(CasicAntiAttenuationReport entity){
        // 当前用户归属区域
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        Org provinceOrg = this.getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(provinceOrg.getId());
        entity.setAreaName(provinceOrg.getName());
        entity.setId(UniqueIdUtil.getSuid());
        Org org = orgService.getById(baseContext.getCurrentOrgId());
        entity.setReportOrgIdPath(org.getPath());
        entity.setReportOrgIdPathName(org.getPathName());
        entity.setReportOrgName(org.getName());
        entity.setReportUsername(ContextUtil.getCurrentUser().getUsername());
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        // 草稿状态
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS1.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS1.getKey());
        // orgType is taken from the region org found by the user's region code, which may differ
        // from the current org used for the path and name above.
        entity.setOrgType(regionOrg.getGrade());
        this.save(entity);

    }

    /**
     * Submit save keeps a non-blank incoming id, so saveOrUpdate updates an existing row such as a
     * draft instead of adding a second one. A blank id gets a new one and the row is inserted.
     * Either way the status becomes REPORT_STATUS2.
     */
    @Override
    public void  reportSave(CasicAntiAttenuationReport entity){
        // 当前用户归属区域
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        Org provinceOrg = this.getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(provinceOrg.getId());
        entity.setAreaName(provinceOrg.getName());
        if(StringUtils.isBlank(entity.getId())){
            entity.setId(UniqueIdUtil.getSuid());
        }
        Org org = orgService.getById(baseContext.getCurrentOrgId());
        entity.setReportOrgIdPath(org.getPath());
        entity.setReportOrgIdPathName(org.getPathName());
        entity.setReportOrgName(org.getName());
        entity.setReportUsername(ContextUtil.getCurrentUser().getUsername());
        // Creation time and creator are overwritten on every submit, so a draft that is later
        // submitted carries the submit time and the submitting user.
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS2.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS2.getKey());
        entity.setOrgType(regionOrg.getGrade());
        this.saveOrUpdate(entity);

    }

    @Override
    public PageList<CasicAntiAttenuationReport> queryPageList(QueryFilter<CasicAntiAttenuationReport> queryFilter){
        // The returned list is appended to, so getNextOrgIds must return a modifiable list. The
        // current org is added so its own reports are included alongside those of the returned
        // orgs.
        List<String> nextOrgIds = casicWrittenMaterialmanager.getNextOrgIds(baseContext.getCurrentOrgId());
        nextOrgIds.add(baseContext.getCurrentOrgId());
        PageBean pageBean = queryFilter.getPageBean();
        Map<String,Object> params = queryFilter.getParams();
        params.put("orgIds",nextOrgIds);
        params.put("userId", ContextUtil.getCurrentUserId());
        // The page is built from the filter's page bean before the DAO query runs. The records are
        // set on it afterwards, so PageList receives both the paging info and the rows.
        IPage<CasicAntiAttenuationReport> page = convert2IPage(pageBean);
        List<QueryField> querys = queryFilter.getQuerys();
        // Query fields are copied in after orgIds and userId and never replace them.
        querys.stream().forEach(item -> {
            params.putIfAbsent(item.getProperty(), item.getValue());
        });
        List<CasicAntiAttenuationReport> pageList = CasicAntiAttenuationReportDao.queryPage(page, params);
        page.setRecords(pageList);
        return new PageList<>(page);
    }


    /**
     * Returns whatever single report the DAO query selects; this method applies no user or org
     * filter of its own.
     */
    @Override
    public CasicAntiAttenuationReport getAntiAttenuation(){
        return CasicAntiAttenuationReportDao.getAntiAttenuation();
    }


}

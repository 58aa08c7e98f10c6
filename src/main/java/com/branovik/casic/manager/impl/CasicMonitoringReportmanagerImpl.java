/*
 * Saves and pages monitoring reports for the current user's organisation. Both save methods fill
 * the same reporting fields before saveOrUpdate: area from the ancestor found by
 * getParentSysOrgEntity, reporting org path and name, reporter name, creator, and org type from
 * the region org. They differ only in the status they record. queryPageList scopes the report
 * query by user, region grade and area, then adds the client's query fields.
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
import com.branovik.casic.dao.CasicMonitoringReportDao;
import com.branovik.casic.manager.CasicMonitoringReportManager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicMonitoringReport;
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
public class CasicMonitoringReportmanagerImpl extends BaseManagerImpl<CasicMonitoringReportDao, CasicMonitoringReport>
        implements CasicMonitoringReportManager {

    @Autowired
    private CasicMonitoringReportDao casicMonitoringReportDao;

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
     * Walks up the parent chain from orgId. It returns the first org whose grade contains the
     * province grade code or whose parentId is "0". If any lookup on the chain finds nothing, it
     * returns null.
     */
    private Org getParentSysOrgEntity(String orgId) {
        Org org = null;
        //通过id获取组织信息
        Org pOrg = orgService.getById(orgId);
        //获取组织级别等级
        String grade =String.valueOf(pOrg == null ? "" : pOrg.getGrade());
        //判断是否为根节点
        if (null != pOrg && !grade.contains(OrgGradeEnum.PROVINCE.getGradeCode()) && !"0".equals(pOrg.getParentId())) {
            //递归判断是否为根节点
            org = getParentSysOrgEntity(pOrg.getParentId());
        } else {
            org = pOrg;
        }
        return org;
    }

    @Override
    public void batchSave(CasicMonitoringReport entity) {
        // regionOrg, looked up by the user's region code, supplies orgType, while areaOrg, the
        // ancestor found from the current org, supplies the area id and name.
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        Org areaOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(areaOrg.getId());
        if(regionOrg.getGrade().equals(OrgGradeEnum.COUNTY)){
            entity.setAreaName(areaOrg.getName());
        }else{
            entity.setAreaName(areaOrg.getName());
        }
        // A blank id gets a generated one, while a caller-supplied id is kept so that saveOrUpdate
        // targets that row.
        if(StringUtils.isBlank(entity.getId())){
            entity.setId(UniqueIdUtil.getSuid());
        }
        Org currentOrg = orgService.getById(baseContext.getCurrentOrgId());
        //上报人部门
        entity.setReportOrgIdPath(currentOrg.getPath());
        entity.setReportOrgIdPathName(currentOrg.getPathName());
        entity.setReportOrgName(currentOrg.getName());
        //上报人
        entity.setReportUsername(ContextUtil.getCurrentUser().getFullname());
        // 录入状态 暂未上报，已上报
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        // This method records REPORT_STATUS1; reportSave runs the same steps but records
        // REPORT_STATUS2.
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS1.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS1.getKey());
        entity.setOrgType(regionOrg.getGrade());
        entity.setCreateOrgId(baseContext.getCurrentOrgId());
        //保存
        saveOrUpdate(entity);

    }

    @Override
    public void reportSave(CasicMonitoringReport entity) {
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        Org areaOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(areaOrg.getId());
        // Here the grade is compared with the county grade code, and the area name comes from
        // areaOrg in either branch.
        if(regionOrg.getGrade().equals(OrgGradeEnum.COUNTY.getGradeCode())){
            entity.setAreaName(areaOrg.getName());
        }else{
            entity.setAreaName(areaOrg.getName());
        }
        if (StringUtils.isBlank(entity.getId())) {
            // 录入时没有ID,需要创建
            entity.setId(UniqueIdUtil.getSuid());
        }
        Org currentOrg = orgService.getById(baseContext.getCurrentOrgId());
        // 上报人部门
        entity.setReportOrgIdPath(currentOrg.getPath());
        entity.setReportOrgIdPathName(currentOrg.getPathName());
        entity.setReportOrgName(currentOrg.getName());
        // 上报人
        entity.setReportUsername(ContextUtil.getCurrentUser().getFullname());
        // 录入状态 暂未上报，已上报
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        // This is the only step that differs from batchSave: REPORT_STATUS2 is stored.
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS2.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS2.getKey());
        entity.setOrgType(regionOrg.getGrade());
        entity.setCreateOrgId(baseContext.getCurrentOrgId());
        // 保存
        saveOrUpdate(entity);

    }

    @Override
    public PageList<CasicMonitoringReport> queryPageList(QueryFilter<CasicMonitoringReport> queryFilter) {
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        Org areaOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        // 分页对象
        PageBean pageBean = queryFilter.getPageBean();
        // 查询参数
        Map<String, Object> params = queryFilter.getParams();
        params.put("userId", ContextUtil.getCurrentUserId());
        if(!StringUtils.isBlank(regionOrg.getGrade())){
            // OrgtypeTo is added only when the region org has a non-blank grade.
            params.put("OrgtypeTo", regionOrg.getGrade());
        }
        // The reportOrgIdPath entry holds the current org id.
        params.put("reportOrgIdPath", baseContext.getCurrentOrgId());
        // orgIds holds the area ancestor's id, or is empty when no ancestor was found or when the
        // ancestor has the DEPT grade.
        if(areaOrg==null){
            params.put("orgIds", "");
        }else{
            if(!areaOrg.getGrade().equals(OrgGradeEnum.DEPT.getGradeCode())){
                params.put("orgIds", areaOrg.getId());
            }else{
                params.put("orgIds","");
            }
        }

        IPage page=convert2IPage(pageBean);
        List<QueryField> querys = queryFilter.getQuerys();
        // Client query fields are added last with putIfAbsent, so they cannot replace the scoping
        // entries set above.
        querys.stream().forEach(item->{
            params.putIfAbsent(item.getProperty(),item.getValue());
        });
        List<CasicMonitoringReport> pageList = casicMonitoringReportDao.queryPage(page, params);
        page.setRecords(pageList);
        return new PageList<>(page);
    }

    @Override
    public CasicMonitoringReport getMonitoring(String userId) {
        // Delegates to the DAO query that returns a single report for the given user id.
        return casicMonitoringReportDao.getMonitoring(userId);
    }

    @Override
    public CasicMonitoringReport findByid(String id) {
        // Uses the DAO's own findById query rather than the inherited getById.
        return casicMonitoringReportDao.findById(id);
    }


}

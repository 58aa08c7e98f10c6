/*
 * Saves and pages disaster reports for the current user's organisation. Both save methods stamp a
 * report with its province-level ancestor, the current org's path and name, the reporter, the
 * creation time and a status, then insert or update by id. The ancestor comes from a recursive
 * walk up the org tree. The paging methods merge fixed scope parameters with the filter's query
 * fields before calling the report DAO.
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
import com.branovik.casic.dao.CasicDisasterReportDao;
import com.branovik.casic.manager.CasicDisasterReportManager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicDisasterReport;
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
public class CasicDisasterReportmanagerImpl extends BaseManagerImpl<CasicDisasterReportDao, CasicDisasterReport> implements CasicDisasterReportManager {

    /**
     * DAO injected under its own field; the paging and lookup methods call it rather than
     * baseMapper.
     */
    @Autowired
    private CasicDisasterReportDao CasicDisasterReportDao;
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
     * Stores a report with status REPORT_STATUS1; the region org comes from the current user's
     * region code and the area from the province ancestor of the current org, so both lookups must
     * resolve or a null is dereferenced.
     */
    @Override
    public void batchSave(CasicDisasterReport entity) {
        //判断该区域是省级还是市级
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        //获取所属的省级节点
        Org provinceOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(provinceOrg.getId());
        if (regionOrg.getGrade().equals(OrgGradeEnum.COUNTY)) {
            entity.setAreaName(provinceOrg.getName());
        } else {
            entity.setAreaName(provinceOrg.getName());
        }
        // A blank id gets a new one and is inserted; an existing id makes saveOrUpdate update that
        // row.
        if (StringUtils.isBlank(entity.getId())) {
            entity.setId(UniqueIdUtil.getSuid());
        }
        Org org = orgService.getById(baseContext.getCurrentOrgId());
        entity.setReportOrgIdPath(org.getPath());
        entity.setReportOrgIdPathName(org.getPathName());
        entity.setReportOrgName(org.getName());
        entity.setReportUsername(ContextUtil.getCurrentUser().getFullname());
        // Creation time and creator are set on every call, including updates of an existing
        // report.
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS1.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS1.getKey());
        entity.setOrgType(regionOrg.getGrade());
        entity.setCreateOrgId(baseContext.getCurrentOrgId());
        this.saveOrUpdate(entity);

    }

    /**
     * 向上查找所属的省级机构（或顶级机构）
     *
     * @param orgId
     * @return
     */
    private Org getParentSysOrgEntity(String orgId) {
        Org org = null;
        Org pOrg = orgService.getById(orgId);
        System.out.println("ss==>>:" + (pOrg == null ? null : pOrg.getGrade()));
        // A null grade becomes the text "null", so the contains check below never sees null.
        String grade = String.valueOf(pOrg == null ? "" : pOrg.getGrade());
        //未到省级机构且还有上级时继续向上查找
        if (null != pOrg && !grade.contains(OrgGradeEnum.PROVINCE.getGradeCode())  && !"0".equals(pOrg.getParentId())) {
            org = getParentSysOrgEntity(pOrg.getParentId());
        } else {
            org = pOrg;
        }
        return org;
    }


    /**
     * Same stamping as batchSave, but the status is set to REPORT_STATUS2.
     */
    @Override
    public void reportSave(CasicDisasterReport entity) {
        //判断该区域是省级还是市级
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        //获取所属的省级节点
        Org provinceOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        entity.setAreaId(provinceOrg.getId());
        if (regionOrg.getGrade().equals(OrgGradeEnum.COUNTY.getGradeCode())) {
            entity.setAreaName(provinceOrg.getName());
        } else {
            entity.setAreaName(provinceOrg.getName());
        }
        if (StringUtils.isBlank(entity.getId())) {
            entity.setId(UniqueIdUtil.getSuid());
        }
        Org org = orgService.getById(baseContext.getCurrentOrgId());
        entity.setReportOrgIdPath(org.getPath());
        entity.setReportOrgIdPathName(org.getPathName());
        entity.setReportOrgName(org.getName());
        entity.setReportUsername(ContextUtil.getCurrentUser().getFullname());
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreateBy(ContextUtil.getCurrentUserId());
        entity.setReportStatusName(DisasterReportStatusEnum.REPORT_STATUS2.getValue());
        entity.setReportStatus(DisasterReportStatusEnum.REPORT_STATUS2.getKey());
        entity.setOrgType(regionOrg.getGrade());
        entity.setCreateOrgId(baseContext.getCurrentOrgId());
        this.saveOrUpdate(entity);
    }


    @Override
    public PageList<CasicDisasterReport> queryPageList(QueryFilter<CasicDisasterReport> queryFilter) {
        // Builds the query scope: the current user id, the region grade when not blank, the
        // current org id under reportOrgIdPath, and the province id under orgIds unless no
        // province is found or it is department grade, in which case orgIds is empty.
        Org provinceOrg = getParentSysOrgEntity(baseContext.getCurrentOrgId());
        Org regionOrg = orgDao.getByCode(UserInfoUtil.getCurrentUserRegionCode());
        PageBean pageBean = queryFilter.getPageBean();
        Map<String, Object> params = queryFilter.getParams();
        params.put("userId", ContextUtil.getCurrentUserId());
        if (!StringUtils.isBlank(regionOrg.getGrade())){
            params.put("OrgtypeTo", regionOrg.getGrade());
        }
        params.put("reportOrgIdPath",baseContext.getCurrentOrgId());
        if (provinceOrg!=null&&!provinceOrg.getGrade().equals(OrgGradeEnum.DEPT.getGradeCode())){
            params.put("orgIds", provinceOrg.getId());
        }else {
            params.put("orgIds","");
        }
        IPage page = convert2IPage(pageBean);
        List<QueryField> querys = queryFilter.getQuerys();
        // putIfAbsent lets the fixed scope values above win over query fields of the same name.
        querys.stream().forEach(item -> {
            params.putIfAbsent(item.getProperty(), item.getValue());
        });
        // The DAO fills the converted page with records, and the page is then wrapped as the
        // result.
        List<CasicDisasterReport> pageList = CasicDisasterReportDao.queryPage(page, params);
        page.setRecords(pageList);
        return new PageList(page);
    }

    @Override
    public PageList<CasicDisasterReport> listMinisterialLevel(QueryFilter<CasicDisasterReport> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        Map<String, Object> params = queryFilter.getParams();
        params.put("userId", ContextUtil.getCurrentUserId());
        IPage page = convert2IPage(pageBean);
        List<QueryField> querys = queryFilter.getQuerys();
        querys.stream().forEach(item -> {
            params.putIfAbsent(item.getProperty(), item.getValue());
        });
        List<CasicDisasterReport> pageList = CasicDisasterReportDao.listMinisterialLevel(page, params);
        page.setRecords(pageList);
        return new PageList(page);
    }

    @Override
    public CasicDisasterReport getDisaster(CasicDisasterReport disasterReport) {
        // Overwrites the probe's creator with the current user, so the lookup matches only that
        // user's reports.
        disasterReport.setCreateBy(baseContext.getCurrentUserId());
        return CasicDisasterReportDao.getDisaster(disasterReport);
    }


    @Override
    public CasicDisasterReport findByid(String id) {
        return CasicDisasterReportDao.disasterFindByid(id);
    }

    @Override
    public List<Map<Object,Object>> getJcdjbxx(String code){
        return CasicDisasterReportDao.getJcdjbxx(code);
    }
}

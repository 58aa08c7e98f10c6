/*
 * Maintains links between a role id and organization ids, with one CasicRoleGroupOrg row per pair,
 * and reads roles and organizations through those links. Each save builds rows stamped with a
 * fresh id and the current user and org from BaseContext. It then deletes the existing rows for
 * the same role and orgs and batch-inserts the new ones, so saving an org twice replaces its row
 * instead of duplicating it. The fill-range save clears every link of the role before reusing the
 * id-list save, and the org-code save first resolves codes to ids through OrgManager.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;
import com.branovik.base.context.BaseContext;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.dao.CasicRoleGroupOrgDao;
import com.branovik.casic.manager.CasicRoleGroupOrgManager;
import com.branovik.casic.model.CasicFillRange;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.casic.vo.CasicOrgRoleVo;
import com.branovik.casic.vo.CasicRoleGroupOrgCodesSaveVo;
import com.branovik.casic.vo.CasicRoleGroupOrgSaveVo;
import com.branovik.casic.vo.RoleVo;
import com.branovik.uc.manager.OrgManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CasicRoleGroupOrgServiceImpl extends BaseManagerImpl<CasicRoleGroupOrgDao, CasicRoleGroupOrg> implements CasicRoleGroupOrgManager {
    @Resource
    BaseContext baseContext;

    @Resource
    OrgManager orgManager;
    @Override
    @Transactional(rollbackFor = BaseException.class)
    public void saveOrUpdateRoleGroupOrg(CasicRoleGroupOrgSaveVo vo) throws BaseException {
        // A blank role id is rejected with a BaseException. A null or empty org list still passes:
        // nothing is deleted, and saveBatch receives an empty list.
        if (StringUtils.isNotBlank(vo.getRoleId())) {
            List<CasicRoleGroupOrg> roleGroupOrgs = new ArrayList<CasicRoleGroupOrg>();
            if (null !=vo.getOrgIds() && vo.getOrgIds().size()>0){
                vo.getOrgIds().forEach(item ->{
                    CasicRoleGroupOrg roleGroup = new CasicRoleGroupOrg();
                    roleGroup.setId(UniqueIdUtil.getSuid());
                    roleGroup.setOrgId(item);
                    roleGroup.setRoleId(vo.getRoleId());
                    roleGroup.setRevision(vo.getRevision());
                    roleGroup.setCreateBy(baseContext.getCurrentUserId());
                    roleGroup.setCreateOrgId(baseContext.getCurrentOrgId());
                    roleGroup.setCreateTime(DateUtil.getCurrentDate());
                    roleGroup.setUpdateBy(baseContext.getCurrentUserId());
                    roleGroup.setUpdateTime(DateUtil.getCurrentDate());
                    roleGroupOrgs.add(roleGroup);
                });
                // This delete runs after the rows are built but before saveBatch, and it removes
                // only this role's links to the listed orgs, so links to other orgs stay.
                baseMapper.deleteByRoleIdAndOrgIds(vo.getRoleId(),vo.getOrgIds());
            }
            this.saveBatch(roleGroupOrgs);
        }else{
            throw new BaseException("角色Id不能为空！");
        }
    }

    /**
     * A fill range's id is the ROLE_ID_ of its org links, and its orgIds are the comma-joined org
     * ids. The links are replaced as a whole, so an org dropped from the range loses its link.
     */
    @Override
    @Transactional(rollbackFor = BaseException.class)
    public void saveOrUpdateRoleGroupOrg(CasicFillRange fillRange) throws BaseException {
        // This delete must run before the save below; if it ran after, it would delete the rows
        // just inserted.
        remove(new QueryWrapper<CasicRoleGroupOrg>().eq("ROLE_ID_", fillRange.getId()));
        CasicRoleGroupOrgSaveVo vo = new CasicRoleGroupOrgSaveVo();
        vo.setRoleId(fillRange.getId());
        vo.setRevision(fillRange.getRevision());
        if (StringUtils.isNotBlank(fillRange.getOrgIds())) {
            // String.split keeps inner empty pieces but drops trailing ones, so "a,b," gives [a,
            // b]. A blank orgIds leaves the org list null, so the role ends with no links.
            vo.setOrgIds(Arrays.asList(fillRange.getOrgIds().split(",")));
        }
        saveOrUpdateRoleGroupOrg(vo);
        // The links keep the org names (orgNames in the same order as orgIds), which getJson reads back.
        String[] names = StringUtils.split(fillRange.getOrgNames(), ",");
        // The loop pairs names with ids by position, up to the shorter list. With orgIds a,b,c and
        // orgNames A,B, rows a and b get A and B, and row c keeps no name. A null orgNames makes
        // names null, so the loop does nothing.
        for (int i = 0; names != null && vo.getOrgIds() != null && i < Math.min(names.length, vo.getOrgIds().size()); i++) {
            update(new UpdateWrapper<CasicRoleGroupOrg>().eq("ROLE_ID_", fillRange.getId())
                    .eq("ORG_ID_", vo.getOrgIds().get(i)).set("ORG_NAME_", names[i]));
        }
    }

    @Override
    public void saveOrUpdateByOrgCodes(CasicRoleGroupOrgCodesSaveVo vo) {
        if (StringUtils.isNotBlank(vo.getRoleId())) {
            List<CasicRoleGroupOrg> roleGroupOrgs = new ArrayList<CasicRoleGroupOrg>();
            // Codes are passed in chunks of at most 500, so 1200 codes go as 500, 500 and 200.
            // orgCodes must not be null, because Lists.partition rejects null.
            List<String> orgIds = orgManager.getIdsByCodes(Lists.partition(vo.getOrgCodes(),500));
            if (null !=orgIds && orgIds.size()>0){
                orgIds.forEach(item ->{
                    CasicRoleGroupOrg roleGroup = new CasicRoleGroupOrg();
                    roleGroup.setId(UniqueIdUtil.getSuid());
                    roleGroup.setOrgId(item);
                    roleGroup.setRoleId(vo.getRoleId());
                    roleGroup.setCreateBy(baseContext.getCurrentUserId());
                    roleGroup.setCreateOrgId(baseContext.getCurrentOrgId());
                    roleGroup.setCreateTime(DateUtil.getCurrentDate());
                    roleGroup.setUpdateBy(baseContext.getCurrentUserId());
                    roleGroup.setUpdateTime(DateUtil.getCurrentDate());
                    roleGroupOrgs.add(roleGroup);
                });
                // This deletes by the resolved ids, not by the codes. Unlike the id-list save, it
                // sets no revision on these rows.
                baseMapper.deleteByRoleIdAndOrgIds(vo.getRoleId(),orgIds);
            }
            this.saveBatch(roleGroupOrgs);
        }else{
            throw new BaseException("角色Id不能为空！");
        }
    }

    @Override
    public List<RoleVo> getRoleByGroup(String scopeType) {
        return baseMapper.getRoleByGroup(scopeType);
    }

    @Override
    public List<CasicOrgRoleVo> getOrgByRole(String roleId) {
        return baseMapper.getOrgByRole(roleId);
    }

    @Override
    public PageList<CasicOrgRoleVo> getOrgByRoleByPage(String roleId, QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // The filter is added to the caller's QueryFilter itself, so that object keeps the role
        // condition after the call.
        queryFilter.addFilter("r.ROLE_ID_",roleId, QueryOP.EQUAL);
        IPage<CasicOrgRoleVo> result = baseMapper.getOrgByRolePage(this.convert2IPage(pageBean),this.convert2Wrapper(queryFilter,null));
        return new PageList<CasicOrgRoleVo>(result);
    }

    @Override
    public List<RoleVo> getRoleByGroupAll() {
        return baseMapper.getRoleByGroupAll();
    }

    @Override
    public void deleteBatchIds(List<String> ids) {
        // The mapper is called only when BeanUtils.isNotEmpty accepts the list, so an empty id
        // list issues no delete.
        if (BeanUtils.isNotEmpty(ids)){
            baseMapper.deleteBatchIds(ids);
        }
    }


}

/*
 * Manages fill-range records scoped to the current user's master org and keeps their linked
 * role-group-org rows in step. Queries are narrowed to ranges created under that org's region
 * code, new ranges get that code as their creator org when none is set, and deletes also remove
 * link rows whose ROLE_ID_ is one of the range ids.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.CasicFillRangeDao;
import com.branovik.casic.manager.CasicFillRangeManager;
import com.branovik.casic.manager.CasicRoleGroupOrgManager;
import com.branovik.casic.model.CasicFillRange;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：填报范围 处理接口实现
 * </pre>
 */
@Service("casicFillRangeManager")
public class CasicFillRangeManagerImpl extends BaseManagerImpl<CasicFillRangeDao, CasicFillRange> implements CasicFillRangeManager {

	@Autowired
	CasicRoleGroupOrgManager casicRoleGroupOrgManager;

	@Override
	public PageList<CasicFillRange> query(QueryFilter<CasicFillRange> qFilter) {
		// 根据企业账号过滤创建单位
		OrgManager orgManager = AppUtil.getBean(OrgManager.class);
		// The master org is found by the current user's account; a user without one gets the query
		// without this extra filter.
		Org orgMaster = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
		if (BeanUtils.isNotEmpty(orgMaster)) {
			// create_org_id_ holds a region code, not an org id, and the condition is ANDed in
			// under its own group.
			qFilter.addFilter("create_org_id_", orgMaster.getRegionCode(), QueryOP.EQUAL, FieldRelation.AND,
					"createOrgIdGroup");
		}
		return super.query(qFilter);
	}

	@Override
	public void saveOrUpdateRoleGroupOrg(CasicFillRange vo) {

		// An existing creator org is kept; only an empty one is filled, and it stays empty if the
		// user has no master org.
		if (StringUtil.isEmpty(vo.getCreateOrgId())) {
			// 设置创建数据来源单位
			OrgManager orgManager = AppUtil.getBean(OrgManager.class);
			Org orgMaster = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
			if (BeanUtils.isNotEmpty(orgMaster)) {
				vo.setCreateOrgId(orgMaster.getRegionCode());
			}
		}

		// The range is saved before its role links are written from the same object.
		this.saveOrUpdate(vo);
		// 保存 填报范围关联角色
		casicRoleGroupOrgManager.saveOrUpdateRoleGroupOrg(vo);
	}

	@Override
	public void removeByIds(String... ids) {
		super.removeByIds(ids);
		// 删除关联角色
		QueryWrapper<CasicRoleGroupOrg> wrapper = new QueryWrapper<>();
		// Link rows are matched on ROLE_ID_ against the fill-range ids, so a range id serves as
		// that column's value.
		wrapper.in("ROLE_ID_", Arrays.asList(ids));
		casicRoleGroupOrgManager.remove(wrapper);
	}
}

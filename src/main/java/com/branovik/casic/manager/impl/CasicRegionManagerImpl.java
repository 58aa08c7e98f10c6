/*
 * Looks up administrative regions and maintains their dotted PATH_ hierarchy. initPath rebuilds
 * every region's path and path name in memory through the recursive getOrgPath and writes them
 * back in a batch. toggleAgricultural and currentRegions depend on those paths, because prefix
 * matching on PATH_ selects a region together with its descendants. currentRegions starts from the
 * current user's master organization and its region code, and throws if either cannot be found.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.CasicRegionDao;
import com.branovik.casic.manager.CasicRegionManager;
import com.branovik.casic.model.CasicRegion;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：CasicRegion管理接口
 *
 */
@Service
public class CasicRegionManagerImpl extends BaseManagerImpl<CasicRegionDao, CasicRegion> implements CasicRegionManager {
	/**
	 * Used only to find the current user's master organization in currentRegions.
	 */
	@Resource
	OrgManager orgManager;

	@Override
	public CasicRegion getByCode(String code){
		return  baseMapper.getByCode(code);
	}

	@Override
	public void toggleAgricultural(String regionId) {
		CasicRegion curRegion = getById(regionId);
		// The new flag is the opposite of the current region's: 0 becomes 1, and any other value
		// becomes 0.
		int isAgricultural = curRegion.getIsAgricultural()==0?1:0;
		//修改当前节点及所有子节点
		UpdateWrapper<CasicRegion> updateWrapper = new UpdateWrapper<>();
		// A prefix match on PATH_ selects this region and every descendant, and all of them get
		// the same new flag whatever their own value was.
		updateWrapper.likeRight("PATH_",curRegion.getPath()).set("IS_AGRICULTURAL_",isAgricultural);
		update(updateWrapper);
	}

	@Override
	public List<CasicRegion> getByParentId(String parentId) {
		return baseMapper.getByParentId(parentId);
	}

	@Override
	public List<CasicRegion> currentRegions(Boolean agr,Boolean subOnly) {
		Org orgMaster = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
		if (BeanUtils.isEmpty(orgMaster)){
			throw new BaseException("当前用户未设置主组织");
		}
		// The master organization's region code is resolved through getByCode, and a missing
		// region throws.
		CasicRegion masterRegion = getByCode(orgMaster.getRegionCode());
		if (BeanUtils.isEmpty(masterRegion)){
			throw new BaseException(String.format("根据组织ID:%s未解析出行政区划编码",orgMaster.getId()));
		}
		QueryWrapper<CasicRegion> queryWrapper = new QueryWrapper<>();
		if (subOnly){
			// The OR terms are grouped inside and(...) so that the IS_AGRICULTURAL_ condition
			// added below applies to all of them.
			queryWrapper.and(wrapper->{
				wrapper.or().eq("PARENT_ID_",masterRegion.getId()).or().eq("ID_",masterRegion.getId());
				// For the four listed ids, the children of a derived id are also included:
				// "110000" adds PARENT_ID_ = "110100", which is its first three characters
				// followed by "100".
				if (isMunicipalityCode(masterRegion.getId())){
					wrapper.or().eq("PARENT_ID_",masterRegion.getId().substring(0, 3) + "100");
				}
			});
		} else {
			// Without subOnly, the master region and its descendants at any depth are returned.
			queryWrapper.likeRight("PATH_",masterRegion.getPath());
		}
		if (agr){
			// With agr set, only rows whose flag is 0 are kept.
			queryWrapper.eq("IS_AGRICULTURAL_",0);
		}
		// Ascending path order lists each region before its descendants, because a parent's path
		// is a prefix of its children's paths.
		queryWrapper.orderByAsc("PATH_");
		return list(queryWrapper);
	}
	private boolean isMunicipalityCode(String regionCode) {
		return "120000".equals(regionCode) || "500000".equals(regionCode)
				|| "310000".equals(regionCode) || "110000".equals(regionCode);
	}
	@Override
	@Transactional
	public CommonResult<String> initPath() {
		// All regions are loaded once and indexed by id, so getOrgPath walks up the parents in
		// memory without further queries.
		List<CasicRegion> allOrgs = super.getAll();
		if (BeanUtils.isNotEmpty(allOrgs)) {
			Map<String, CasicRegion> orgMap = new HashMap<>();
			for (CasicRegion org : allOrgs) {
				orgMap.put(org.getId(), org);
			}
			for (CasicRegion org : allOrgs) {
				// Each region starts the recursion with a fresh map holding an empty path and path
				// name.
				Map<String, String> pathMap = new HashMap<>();
				pathMap.put("path", "");
				pathMap.put("pathName", "");
				Map<String, String> path = getOrgPath(pathMap, org, orgMap);
				org.setPath(path.get("path"));
				org.setPathName(path.get("pathName"));
			}
			// Every region is written back in one batch within the transaction.
			this.updateBatchById(allOrgs);
		}
		return new CommonResult<>(true, "生成成功");
	}
	/**
	 * Builds the path from the region upward, prepending each ancestor. For C under B under
	 * top-level A, the path is ".A.B.C." and the path name is "/A/B/C"; A's own path is ".A.".
	 */
	private Map<String, String> getOrgPath(Map<String, String> pathMap, CasicRegion curOrg, Map<String, CasicRegion> orgMap) {
		// Each call prepends the current region to what the previous calls have built.
		String path = pathMap.get("path");
		String pathName = pathMap.get("pathName");
		// "-1" marks a top-level region, and only at that point is the leading dot added.
		if (!"-1".equals(curOrg.getParentId())) {
			CasicRegion pOrg = orgMap.get(curOrg.getParentId());
			if (StringUtil.isEmpty(path)) {
				// The first call stores just the region's own id and a trailing dot, e.g. "C.",
				// and ancestors are prepended on later calls.
				pathMap.put("path", curOrg.getId() + ".");
				pathMap.put("pathName", "/" + curOrg.getName());
				if (BeanUtils.isNotEmpty(pOrg)) {
					return getOrgPath(pathMap, pOrg, orgMap);
				}
				// When the parent is not in the map, the path ends here without a leading dot,
				// e.g. "C." or "B.C.".
				return pathMap;
			} else {
				pathMap.put("path", curOrg.getId() + "." + path);
				pathMap.put("pathName", "/" + curOrg.getName() + pathName);
				// An ancestor missing from the map ends the path here.
				if (BeanUtils.isNotEmpty(pOrg)) {
					return getOrgPath(pathMap, pOrg, orgMap);
				}
				return pathMap;
			}
		}
		if (StringUtil.isEmpty(path)) {
			pathMap.put("path", "." + curOrg.getId() + ".");
			pathMap.put("pathName", "/" + curOrg.getName());
			return pathMap;
		} else {
			pathMap.put("path", "." + curOrg.getId() + "." + path);
			pathMap.put("pathName", "/" + curOrg.getName() + pathName);
			return pathMap;
		}
	}

}

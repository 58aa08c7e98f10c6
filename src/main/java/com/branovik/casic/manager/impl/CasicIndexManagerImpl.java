/*
 * Manages report-form indicator records held in one table. Template rows have a null INST_ID_;
 * copies tied to a task instance carry that instance id. Paged queries add parent names and child
 * flags. Saving checks for duplicate names and codes, pushes a state change down to all
 * descendants and rebuilds each row's dot-separated id path and level. Tree views flatten
 * indicators in preorder into indented rows and per-parent sum formulas, and getListTree must run
 * first because getCalcVo reads the row positions it assigns.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.ThreadMsgUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicIndexDao;
import com.branovik.casic.manager.CasicIndexManager;
import com.branovik.casic.model.CasicIndex;
import com.branovik.casic.vo.CasicHottableVo;
import com.branovik.casic.vo.CasicIndexItemVo;
import com.branovik.casic.vo.HottableCalcVo;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class CasicIndexManagerImpl extends BaseManagerImpl<CasicIndexDao, CasicIndex> implements CasicIndexManager {


	/**
	 * Resolves the current user's master org, whose region code gives the prefix used for
	 * region-level org filters.
	 */
	@Autowired
	private OrgManager orgManager;

	@Override
	public List<CasicIndex> getReportFormIdAndParentId(String reportFormId, String parentId) throws Exception {

		// Returns the form's template and instance rows alike whose PARENT_ID_ is null.
		QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("REPORT_FORM_ID_", reportFormId);
		queryWrapper.isNull("PARENT_ID_");
		return this.baseMapper.selectList(queryWrapper);
	}

	@Override
	public PageList<CasicIndex> findByUserOrgAndFormId(QueryFilter<CasicIndex> queryFilter, String orgId, String formId, String parentId) throws Exception {

		//查取当前组织以及默认组织下的指标
		queryFilter.addFilter("orgId", "0", QueryOP.EQUAL, FieldRelation.OR, "orgId");
		// Both org filters share the "orgId" group with OR, so rows of org "0" and of the caller's
		// org both qualify.
		queryFilter.addFilter("orgId", orgId, QueryOP.EQUAL, FieldRelation.OR, "orgId");
		queryFilter.addFilter("reportFormId", formId, QueryOP.EQUAL);
		queryFilter.addFilter("instId", null, QueryOP.IS_NULL);
		if (StringUtil.isNotEmpty(parentId)){
			queryFilter.addFilter("parentId", parentId, QueryOP.EQUAL);
		} else {
			// Root indicators are stored with parent "0", so an empty parentId lists the top
			// level.
			queryFilter.addFilter("parentId", "0", QueryOP.EQUAL);
		}
		queryFilter.setDefaultSort("sn_", Direction.ASC);
		PageList<CasicIndex> casicIndexPageList = this.query(queryFilter);

		if (casicIndexPageList != null && casicIndexPageList.getRows().size() > 0) {
			QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("REPORT_FORM_ID_", formId);
			queryWrapper.isNull("INST_ID_");
			// Loads every template indicator of the form, in any org, once, so parent names and
			// child flags are resolved in memory rather than per row.
			List<CasicIndex> selectList = this.baseMapper.selectList(queryWrapper);
			if (BeanUtils.isEmpty(selectList)) return casicIndexPageList;

			Map<String, String> indexMap = new HashMap<>();
			selectList.forEach(index -> indexMap.put(index.getId(), index.getIndexName()));
			List<String> idsList = new ArrayList<>();
			// idsList keeps the page row order, so indexOf on a child's parent id gives that
			// parent's row position.
			casicIndexPageList.getRows().forEach(row -> {
				row.setParentName(indexMap.get(row.getParentId()));
				idsList.add(row.getId());
			});

			selectList.forEach(child -> {
				if (idsList.contains(child.getParentId())) {
					// A child marks its parent only when it is visible to the same orgs as the
					// page filter. Example: rows [A, B] and child C of B with org "0" give row 1
					// (B) hasChildren true.
					if (StringUtil.isZeroEmpty(child.getOrgId()) || child.getOrgId().equals(orgId)) {
						casicIndexPageList.getRows().get(idsList.indexOf(child.getParentId())).setHasChildren(true);
					}
				}
			});
		}
		return casicIndexPageList;
	}

	@Override
	public void addCasicIndex(CasicIndex casicIndex) throws Exception {
		// Three OR'd groups, each limited to the caller's org or org "0", the same form and
		// template rows, match on name and code, name alone, or code alone. Any hit therefore
		// means a name or a code clash.
		QueryWrapper<CasicIndex> indexWrapper = new QueryWrapper<>();
		indexWrapper.or(wrapper -> {
			wrapper.in("ORG_ID_", Arrays.asList(casicIndex.getOrgId(), "0"));
			wrapper.eq("REPORT_FORM_ID_", casicIndex.getReportFormId());
			wrapper.isNull("INST_ID_");
			wrapper.eq("INDEX_NAME_", casicIndex.getIndexName());
			wrapper.eq("INDEX_CODE_", casicIndex.getIndexCode());
		});

		indexWrapper.or(wrapper -> {
			wrapper.in("ORG_ID_", Arrays.asList(casicIndex.getOrgId(), "0"));
			wrapper.eq("REPORT_FORM_ID_", casicIndex.getReportFormId());
			wrapper.isNull("INST_ID_");
			wrapper.eq("INDEX_NAME_", casicIndex.getIndexName());
		});

		indexWrapper.or(wrapper -> {
			wrapper.in("ORG_ID_", Arrays.asList(casicIndex.getOrgId(), "0"));
			wrapper.eq("REPORT_FORM_ID_", casicIndex.getReportFormId());
			wrapper.isNull("INST_ID_");
			wrapper.eq("INDEX_CODE_", casicIndex.getIndexCode());
		});

		List<CasicIndex> list = super.list(indexWrapper);
		StringBuffer result = new StringBuffer();
		// A new indicator is rejected on any hit. An edit is rejected when the first hit is
		// another record or there are two or more hits. For example, if X's name matches X and its
		// code matches Y, the two rows fail the edit.
		if (StringUtil.isEmpty(casicIndex.getId())) {
			if (BeanUtils.isNotEmpty(list)) {
				throw new BaseException("指标编码已存在");
			}
		} else {
			if ((BeanUtils.isNotEmpty(list) && !list.get(0).getId().equals(casicIndex.getId())) ||
					(list.size() > 1)) {
				throw new BaseException("指标编码已存在");
			}
		}

		//编辑时验证父级指标的状态
		if(StringUtil.isNotEmpty(casicIndex.getId())){
			// If nothing matched, the stored row is read by id. Otherwise the single hit is this
			// same record, so its stored state can be compared with the incoming one.
			CasicIndex casicIndexDb = list.isEmpty() ? super.getById(casicIndex.getId()) : list.get(0);
			if(!casicIndexDb.getIndexState().equals(casicIndex.getIndexState())){ //修改了状态
				String parentId = casicIndexDb.getParentId();
				if(StringUtils.isNotBlank(parentId) && !parentId.equals("0")){
					QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
					queryWrapper.in("ID_", parentId);
					queryWrapper.isNull("INST_ID_");
					CasicIndex parentCasicIndex = super.getOne(queryWrapper);
					// A state change is refused while the template parent's state is "1".
					if("1".equals(parentCasicIndex.getIndexState())){ //父级不可用
						throw new BaseException("上级指标不可用时,不允许修改当前指标状态!");
					}
				}
			}
			// Runs on every edit, even when the state is unchanged. It gathers all template
			// descendants in the form and sets them to the incoming state.
			QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("REPORT_FORM_ID_", casicIndex.getReportFormId());
			queryWrapper.isNull("INST_ID_");
			List<CasicIndex> selectList = this.list(queryWrapper);
			Set<String> ids = new HashSet<>();//用于收集所有下级指标id（包含下下级）
			if (BeanUtils.isNotEmpty(selectList)) {
				this.findSub(ids, selectList, casicIndex.getId());
			}

			//下级指标状态同步为当前指标的状态
			if(!ids.isEmpty()){
				UpdateWrapper<CasicIndex> updateWrapper = new UpdateWrapper<>();
				updateWrapper.set("INDEX_STATE_", casicIndex.getIndexState());
				updateWrapper.in("ID_", ids);
				updateWrapper.isNull("INST_ID_");
				this.update(updateWrapper);
			}
		}

		// The fields are copied onto a new object so that a new index's id can be set for path
		// building without changing the caller's object first; an edited index keeps its own id.
		String casicIndexId = UniqueIdUtil.getSuid();
		CasicIndex tempCasicIndex = new CasicIndex();
		org.springframework.beans.BeanUtils.copyProperties(casicIndex, tempCasicIndex);
		tempCasicIndex.setId(StringUtils.isNotBlank(casicIndex.getId()) ? casicIndex.getId() : casicIndexId);
		// Builds ".root....self", and the leading dot is then removed.
		StringBuffer pathBuffer = this.recursionGetIndexPath(tempCasicIndex, result);
		//去掉第一个.
		pathBuffer.deleteCharAt(0);
		String path = pathBuffer.toString();
		//获取层次
		Integer indexLevel = path.split("\\.").length;
		casicIndex.setIndexPath(path);
		casicIndex.setIndexLevel(indexLevel);
		if (StringUtils.isNotBlank(casicIndex.getId())) {
			// The update is limited to the template row with this id, so instance copies sharing
			// the id are untouched.
			UpdateWrapper<CasicIndex> updateWrapper = new UpdateWrapper<>();
			updateWrapper.in("ID_", casicIndex.getId());
			updateWrapper.isNull("INST_ID_");
			super.update(casicIndex, updateWrapper);
		} else {
			casicIndex.setId(casicIndexId);
			super.save(casicIndex);
		}
	}

	/**
	 * 递归收集所有下级指标id
	 * @param ids
	 * @param indexList
	 * @param pid
	 */
	private void findSub(Set<String> ids, List<CasicIndex> indexList, String pid){
		// Depth-first search over the in-memory list: each direct child of pid is added, then its
		// own children are searched.
		indexList.forEach(index -> {
			if(index.getParentId() != null && pid.equals(index.getParentId())){
				ids.add(index.getId()); //收集id
				this.findSub(ids, indexList, index.getId());
			}
		});
	}

	/**
	 * 递归处理数据
	 *
	 * @param casicIndex
	 * @throws Exception
	 */
	private StringBuffer recursionGetIndexPath(CasicIndex casicIndex, StringBuffer result) throws Exception {
		//如果指标对象为空时，抛出异常信息
		if (BeanUtils.isNotEmpty(casicIndex)) {
			CasicIndex pIndex = null;
			result.insert(0, "." + casicIndex.getId());
			//递归获取父级对象
			if (StringUtil.isNotEmpty(casicIndex.getParentId())) {
				QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
				queryWrapper.lambda().eq(CasicIndex::getId, casicIndex.getParentId());
				queryWrapper.lambda().isNull(CasicIndex::getInstId);
				pIndex = baseMapper.selectOne(queryWrapper);
				if (BeanUtils.isNotEmpty(pIndex)) {
					this.recursionGetIndexPath(pIndex, result);
				}
			}
			return result;
		}
		throw new Exception("查询指标对象不可为空");

	}

	@Override
	public CasicHottableVo getCasicByFormKey(String formKey,String regionGrade,String instId) {

		//将行政级别缓存到线程级别的context中
		ThreadMsgUtil.addMapMsg("thread_grade", regionGrade);

		List<CasicIndex> list = null;
		String provinceRegionGrade = "";
		// The region prefix is the first two characters of the org's region code plus "0000", e.g.
		// "123456" becomes "120000"; it stays empty when the user has no master org.
		Org orgMaster = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
		if (BeanUtils.isNotEmpty(orgMaster)) {
			provinceRegionGrade = orgMaster.getRegionCode().substring(0, 2).concat("0000");
		}
		list = baseMapper.getCasicByFormKey(formKey,provinceRegionGrade,instId);
		CasicHottableVo vo = new CasicHottableVo();
		if (BeanUtils.isNotEmpty(list)) {
			//转换为树形结构
			list = BeanUtils.listToTree(list);

			List<CasicIndex> treeList = new ArrayList<>();
			List<CasicIndexItemVo> rows = new ArrayList<>();
			List<HottableCalcVo> calcList = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				this.getListTree(treeList, list.get(i));
			}
			// Each node in preorder becomes one output row, with its name indented by its level.
			for (int i = 0; i < treeList.size(); i++) {
				CasicIndex index = treeList.get(i);
				CasicIndexItemVo itemVo = new CasicIndexItemVo();
				itemVo.setIndexCode(index.getIndexCode());
				itemVo.setIndexCompany(index.getIndexCompany());
				String indexName = getPrefixByLevel(index.getLevel());
				indexName += index.getIndexName();
				itemVo.setIndexName(indexName);
				rows.add(itemVo);

				// A missing calculate flag counts as 1. A parent whose flag is 0 gets no formula.
				Integer calculate = index.getCalculate();
				if (null == calculate) {
					calculate = 1;
				}
				if (BeanUtils.isNotEmpty(index.getChildren()) && 0 != calculate) {
					this.getCalcVo(calcList, index, index.getChildren());
				}

			}
			//Collections.reverse 翻转列表数据
			Collections.reverse(calcList);
			vo.setCalcList(calcList);
			vo.setRows(rows);
		}
		return vo;
	}

	/**
	 * Four spaces per level, e.g. level 2 gives eight spaces; zero or a negative level gives none.
	 */
	private String getPrefixByLevel(int level) {
		String preFix = "";
		if (level > 0) {

			for (int i = 0; i < level; i++) {
				preFix += "    ";
			}

		}
		return preFix;
	}

	/**
	 * Sets each node's index to its preorder position in treeList and its children's levels to its
	 * own plus one. Only roots whose parent is "0" get level 0 here.
	 */
	private void getListTree(List<CasicIndex> treeList, CasicIndex index) {
		index.setIndex(treeList.size());
		if ("0".equals(index.getParentId())) {
			index.setLevel(0);
		}
		treeList.add(index);
		if (BeanUtils.isNotEmpty(index.getChildren())) {
			for (int j = 1; j <= index.getChildren().size(); j++) {
				CasicIndex cIndex = index.getChildren().get(j - 1);
				cIndex.setLevel(index.getLevel() + 1);
				this.getListTree(treeList, cIndex);

			}
		}
	}

	/**
	 * mathExp joins the 1-based row numbers of the children not flagged 0, e.g. children at
	 * positions 2 and 4 give "[3] + [5]". mathField joins their codes with "+", and sn is the
	 * parent's 1-based row.
	 */
	private void getCalcVo(List<HottableCalcVo> calcList, CasicIndex index, List<CasicIndex> childrens) {
		StringBuffer mathStr = new StringBuffer();
		StringBuffer mathFieldStr = new StringBuffer();
		for (CasicIndex casicIndex : childrens) {
			if (null != casicIndex.getCalculate() && 0 == casicIndex.getCalculate()) {
				continue;
			}
			if (mathStr.length() > 0) {
				mathStr.append(" + ");
				mathFieldStr.append("+");
			}
			mathStr.append("[");
			mathStr.append(casicIndex.getIndex() + 1);
			mathStr.append("]");

			mathFieldStr.append(casicIndex.getIndexCode());
		}
		HottableCalcVo vo = new HottableCalcVo();

		vo.setCode(index.getIndexCode());
		vo.setDesc(index.getIndexName());
		vo.setMathExp(mathStr.toString());
		vo.setMathField(mathFieldStr.toString());
		vo.setSn(index.getIndex() + 1);
		calcList.add(vo);
	}

	/**
	 * 根据父级id查询其子级指标(getAllSub为true时结果包括自己及所有下级)
	 *
	 * @param parentId
	 * @param getAllSub true获取所有下级，false仅获取当前父级的直接下级
	 * @return
	 */
	@Override
	public List<CasicIndex> getAllSubIndexByParentId(String parentId, Boolean getAllSub) {
		// Assert.notNull throws IllegalArgumentException when the id matches no indicator.
		CasicIndex casicIndex = super.get(parentId);
		Assert.notNull(casicIndex, String.format("根据指标id:%s未查询到指标", parentId));

		QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
		//获取同一报表下的指标或当前指标的直接下级
		if(getAllSub){
			// For the full subtree, the whole form is loaded in one query and walked in memory.
			// Otherwise only the direct children are selected.
			queryWrapper.eq("REPORT_FORM_ID_", casicIndex.getReportFormId());
		} else {
			queryWrapper.eq("PARENT_ID_", parentId);
		}
		queryWrapper.isNull("INST_ID_");
		List<CasicIndex> list = baseMapper.selectList(queryWrapper);
		if(!getAllSub){
			return list;
		}
		List<CasicIndex> allSub = new ArrayList<>();
		allSub.add(casicIndex);
		// The start indicator comes first, and descendants follow in post-order, each child after
		// its own subtree.
		this.collectSub(list, parentId,allSub);
		return allSub;
	}

	private void collectSub(List<CasicIndex> list, String pId,List<CasicIndex> allSub){
		list.forEach(t -> {
			if(BeanUtils.isNotEmpty(t) && pId.equals(t.getParentId())) {
				this.collectSub(list,t.getId(),allSub);
				allSub.add(t);
			}
		});
	}

	@Override
	public boolean removeById(String id) {
		// Deletes the indicator together with every descendant in the same form.
		List<CasicIndex> allSub = this.getAllSubIndexByParentId(id,true);
		Set<String> ids = new HashSet<>();
		allSub.forEach(idx -> ids.add(idx.getId()));
		return this.removeByIds(ids);
	}

	@Override
	public PageList<CasicIndex> getAllIQueryIndexByFormKey(String formKey) {

		Org org = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
		if (BeanUtils.isEmpty(org) || StringUtil.isEmpty(org.getId())) {
			throw new RuntimeException("当前用户未分配组织");
		}


		QueryFilter<CasicIndex> queryFilter = QueryFilter.build();
		// The page is built as page 1 with size -1, and only indicators with isSelect "0" are
		// kept.
		queryFilter.withPage(new PageBean(1, -1));
		queryFilter.addFilter("orgId", "0", QueryOP.EQUAL, FieldRelation.OR, "orgId");
		//增加可查询过滤
		queryFilter.addFilter("isSelect","0", QueryOP.EQUAL);

		// The second org alternative is the region prefix of the user's master org, its first two
		// code characters plus "0000".
		queryFilter.addFilter("orgId", org.getRegionCode().subSequence(0, 2) + "0000", QueryOP.EQUAL, FieldRelation.OR, "orgId");
		queryFilter.addFilter("reportFormId", formKey, QueryOP.EQUAL);
		queryFilter.setDefaultSort("sn_", Direction.ASC);
		queryFilter.addFilter("instId", null, QueryOP.IS_NULL);
		return this.query(queryFilter);
	}

	@Override
	public CasicHottableVo getAllCasicByFormKey(String formKey) {
		// Same row and formula building as getCasicByFormKey, but the mapper query takes only the
		// form key.
		List<CasicIndex> list = baseMapper.getAllCasicByFormKey(formKey);
		CasicHottableVo vo = new CasicHottableVo();
		if (BeanUtils.isNotEmpty(list)) {
			//转换为树形结构
			list = BeanUtils.listToTree(list);

			List<CasicIndex> treeList = new ArrayList<>();
			List<CasicIndexItemVo> rows = new ArrayList<>();
			List<HottableCalcVo> calcList = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				this.getListTree(treeList, list.get(i));
			}
			for (int i = 0; i < treeList.size(); i++) {
				CasicIndex index = treeList.get(i);
				CasicIndexItemVo itemVo = new CasicIndexItemVo();
				itemVo.setIndexCode(index.getIndexCode());
				itemVo.setIndexCompany(index.getIndexCompany());
				String indexName = getPrefixByLevel(index.getLevel());
				indexName += index.getIndexName();
				itemVo.setIndexName(indexName);
				rows.add(itemVo);

				Integer calculate = index.getCalculate();
				if (null == calculate) {
					calculate = 1;
				}
				if (BeanUtils.isNotEmpty(index.getChildren()) && 0 != calculate) {
					this.getCalcVo(calcList, index, index.getChildren());
				}

			}
			//Collections.reverse 翻转列表数据
			Collections.reverse(calcList);
			vo.setCalcList(calcList);
			vo.setRows(rows);
		}
		return vo;
	}

	@Override
	public void copyCasicIndexByCreateOrgId(String taskId, String bindFormKey,String regionCode) {
		// Rows in state "0" are stamped with the task id and the current time, then saved in one
		// batch, keeping the ids they were loaded with.
		List<CasicIndex> casicIndices = baseMapper.getCasicByFormKey(bindFormKey,regionCode,null);
		ArrayList<CasicIndex> saveData = new ArrayList<>();
		for (CasicIndex casicIndex : casicIndices) {
			if("0".equals(casicIndex.getIndexState())){
				casicIndex.setInstId(taskId);
				casicIndex.setCreateTime(LocalDateTime.now());
				saveData.add(casicIndex);
			}
		}
		this.saveBatch(saveData);
	}

	@Override
	public void removeCopyCasicIndex(String taskInstId) {
		QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
		// Deletes every row whose INST_ID_ equals taskInstId, which are the copies made for that
		// instance.
		queryWrapper.lambda().eq(CasicIndex::getInstId, taskInstId);
		this.remove(queryWrapper);
	}

}

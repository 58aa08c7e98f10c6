package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicWrittenMaterial;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.portal.model.SysMessage;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.model.Org;

import java.util.List;
import java.util.Map;

/**
 * Manager for CasicWrittenMaterial. Its save declares BaseException, so callers must handle it. It
 * also resolves the current org id and the org ids below a key.
 */
public interface CasicWrittenMaterialmanager extends BaseManager<CasicWrittenMaterial> {

	/**
	 * 保存、修改纸质材料数据以及流程发起
	 * @param writtenMaterialSaveVo
	 * @return
	 */
	boolean saveOrUpdateWritten(WrittenMaterialSaveVo writtenMaterialSaveVo) throws BaseException;

	/**
	 * 获取当前用户的企业数据字典编码
	 * @return
	 */
	Org queryCurrentOrgInfo();

	/**
	 * 获取当前用户的企业的id(企业管理员key： 政府机构key）
	 * @return
	 */
	String getCurrentOrgId();

	/**
	 *  获取当前企业key
	 * @return
	 */
	List<String> getNextOrgIds(String key);

	/**
	 * 根据年份和code获取功能
	 * @param id 当前材料的id
	 * @param areaId 区域id
	 * @return
	 */
	Map<String, Object> queryTurnThePage(String id, String areaId);

	/**
	 * 分页查询
	 * param: 分页数据
	 * @return
	 */
	PageList<CasicWrittenMaterial> queryPage(QueryFilter<SysMessage> queryFilter);
}

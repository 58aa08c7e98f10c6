package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicTemporaryMaterial;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.uc.model.Org;

import java.util.List;
import java.util.Map;

/**
 * Manager for CasicTemporaryMaterial. Unlike the written-material manager, its save declares no
 * checked exception.
 */
public interface CasicTemporaryMaterialManager extends BaseManager<CasicTemporaryMaterial> {

    /**
     * 保存、修改临时材料数据以及流程发起
     * @param writtenMaterialSaveVo
     * @return
     */
    boolean saveOrUpdateWritten(WrittenMaterialSaveVo writtenMaterialSaveVo);

    /**
     * 获取当前用户的企业数据字典编码
     * @return
     */
    Org queryCurrentOrgInfo();

    /**
     * 分页查询
     * param: 分页数据
     * @return
     */
    PageList<CasicTemporaryMaterial> queryPage(QueryFilter queryFilter);

    /**
     * 根据年份和code获取功能
     * @param id 当前材料的id
     * @param areaId 区域id
     * @return
     */
    Map<String, Object> queryTurnThePage(String id, String areaId);

    /**
     * 判断当前用户是否具有系统定时汇总的权限
     * @param id
     * @return
     */
    Boolean isAdopt(String id);

    /**
     * Filters by year, a list of orgs and a grade.
     */
    List<CasicTemporaryMaterial> getList(String year, List<String> orgList, String grade);
}

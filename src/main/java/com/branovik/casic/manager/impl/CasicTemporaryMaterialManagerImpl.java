/*
 * Stores and reads temporary material records for the current user. Saving either updates the
 * record with the given id or creates one stamped with the current user, their org and the area
 * org found by walking up the org tree. Paging copies query fields into mapper params and turns a
 * reportDate list into start and end bounds. queryTurnThePage returns the material with its
 * previous and next neighbours in the area list, flags whether the user had read it before, and
 * then records the read. baseContext supplies the current user and org ids to every method that
 * needs them.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.context.BaseContext;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.constants.DisasterReportStatusEnum;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicTemporaryMaterialDao;
import com.branovik.casic.dao.CasicTemporaryMaterialUserDao;
import com.branovik.casic.manager.CasicFileRelationManager;
import com.branovik.casic.manager.CasicTemporaryMaterialManager;
import com.branovik.casic.model.CasicTemporaryMaterial;
import com.branovik.casic.model.CasicTemporaryMaterialUser;
import com.branovik.casic.vo.MaterialPerAndNextVo;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.UserManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.model.User;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：临时材料管理 服务实现类
 * </pre>
 */
@Service
public class CasicTemporaryMaterialManagerImpl extends BaseManagerImpl<CasicTemporaryMaterialDao,CasicTemporaryMaterial> implements  CasicTemporaryMaterialManager{


    @Resource
    BaseContext baseContext;
    @Resource
    UserManager userService;
    
    @Resource
    OrgManager orgService;
    
    @Resource
    CasicTemporaryMaterialUserDao casicTemporaryMaterialUserDao;
    @Resource
    private CasicFileRelationManager casicFileRelationManager;

	@Override
	public boolean saveOrUpdateWritten(WrittenMaterialSaveVo saveVo) {

        // The stored record is loaded first. With a non-empty id this loaded record is the one
        // updated below; with an empty id it is replaced by a new record.
        CasicTemporaryMaterial temporary = baseMapper.selectById(saveVo.getId());

        if(StringUtil.isEmpty(saveVo.getId())){
            //查询上报所属区
            Org areaOrg = queryCurrentOrgInfo();
            // A new record gets a generated id, revision "1", the reporter's username, the current
            // org's name, id and path, and the area org's id, name and grade. isAdopt starts at 0
            // until isAdopt(id) sets it.
            temporary = new CasicTemporaryMaterial();
            temporary.setId(UniqueIdUtil.getSuid());
            temporary.setRevision("1");
            User user=userService.getById(baseContext.getCurrentUserId());
            Org org = orgService.getById(baseContext.getCurrentOrgId());
            temporary.setReportUsername(user.getUsername());
            temporary.setReportOrgName(org.getName());
            temporary.setReportOrgId(org.getId());
            temporary.setReportOrgIdPath(org.getPath());
            temporary.setAreaId(areaOrg.getId());
            temporary.setAreaName(areaOrg.getName());
            temporary.setGrade(areaOrg.getGrade());
            temporary.setIsAdopt(0);
        }

        temporary.setTitle(saveVo.getTitle());
        temporary.setSubject(saveVo.getSubject());
        temporary.setContent(saveVo.getContent());
        temporary.setFileMsg(saveVo.getFileMsg());
        temporary.setReportStatus(saveVo.getReportStatus());
        // The report date is stamped only when the status equals REPORT_STATUS2's key. Any other
        // status leaves the date as loaded, which is unset on a new record.
        if (saveVo.getReportStatus()==DisasterReportStatusEnum.REPORT_STATUS2.getKey()){
            temporary.setReportDate(new Date());
        }
        // File links are keyed by the record id and saved before the record. On create that id was
        // generated above, so the links use the id the record is saved with.
        casicFileRelationManager.saveNoRepeat(temporary.getFileMsg(),temporary.getId());
        return saveOrUpdate(temporary);
	}
	
    @Override
    public Org queryCurrentOrgInfo() {
        return getParentSysOrgEntity(baseContext.getCurrentOrgId());
    }

    @Override
    public PageList<CasicTemporaryMaterial> queryPage(QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        Map<String,Object> params = queryFilter.getParams();
        List<QueryField> querys = queryFilter.getQuerys();
        // Each query field goes into params under its property name, overwriting any existing
        // entry with that key.
        querys.stream().forEach(item->{
            params.put(item.getProperty(),item.getValue());
        });
        //判断上报时间是范围查询还是单条件查询
        if(null != params.get("reportDate") && ! params.get("reportDate").equals("")){
            // reportDate is read as a list of strings. One element sets only startTime, two
            // elements [a, b] set startTime a and endTime b, and any other size adds no bounds.
            List<String> values = (List<String>) params.get("reportDate");
            if(values != null && values.size() == 1){
                params.put("startTime",values.get(0));
            }else if(values != null && values.size()==2){
                params.put("startTime",values.get(0));
                params.put("endTime",values.get(1));
            }
        }
        // The same IPage carries the paging settings into the custom mapper query and then
        // receives the returned rows, so PageList wraps both.
        IPage page = convert2IPage(pageBean);
        List<CasicTemporaryMaterial> pageList = baseMapper.queryPage(page,params);//调用自己的dao的自定义方法
        page.setRecords(pageList);
        return new PageList(page);
    }

    @Override
    public Map<String, Object> queryTurnThePage(String id,String areaId) {//id当前材料的id
        Map<String,Object> page = new HashMap<>();
        Map<String,Object> params = new HashMap<>();
        params.put("readUserId",baseContext.getCurrentUserId());
        params.put("areaId",areaId);
        // This list fixes the order used for previous and next. If the given id is not in it, both
        // neighbours come back with id "" and title "无数据".
        List<CasicTemporaryMaterial> list = baseMapper.queryMaterialByAreaId(params);
        //判断上下页是否有数据
        MaterialPerAndNextVo perVo = getPreMaterial(id,list);
        MaterialPerAndNextVo nextVo = getNextMaterial(id,list);
        //查询所要显示的材料
        CasicTemporaryMaterial currentMateria = getById(id);
        //判断是否已读
        int  num = casicTemporaryMaterialUserDao.selectCount(new QueryWrapper<CasicTemporaryMaterialUser>().lambda().eq(CasicTemporaryMaterialUser::getWrittenMaterialId,currentMateria.getId()).eq(CasicTemporaryMaterialUser::getReadUserId,baseContext.getCurrentUserId()));
        // The read check runs before saveMaterialUser below, so haveRead is not set to 1 on a
        // user's first view, only on later ones.
        if(num > 0){
            currentMateria.setHaveRead(1);
        }
        page.put("perMateria",perVo);
        page.put("nextMateria",nextVo);
        page.put("currentMateria",currentMateria);
        //保存当前文档的已读
        saveMaterialUser(baseContext.getCurrentUserId(),id);
        return page;
    }

    @Override
    public Boolean isAdopt(String id) {
        // The record is updated with isAdopt 1. The method returns true only when updateById
        // reports at least one affected row.
        CasicTemporaryMaterial casicTemporaryMaterial=baseMapper.selectById(id);
        casicTemporaryMaterial.setIsAdopt(1);
        int num=baseMapper.updateById(casicTemporaryMaterial);
        if(num>0){
            return true;
        }
        return false;
    }

    @Override
    public List<CasicTemporaryMaterial> getList(String year,List<String> orgList,String grade) {
        return baseMapper.getList(year,orgList,grade);
    }

    /**
     * 获取当前单位的上级单位并到区
     * @param orgId 当前单位id
     */
    private Org getParentSysOrgEntity(String orgId){

        // Climbs parent by parent. An org whose grade string contains none of the four grade codes
        // is replaced by its parent, and the first org that contains one is returned. If a lookup
        // finds no org, the result is null.
        Org org = null;
        Org pOrg = orgService.getById(orgId);
        String grade = null != pOrg ? String.valueOf(pOrg.getGrade()) : "";
        if(null!=pOrg && !grade.contains(OrgGradeEnum.DEPT.getGradeCode())
                && !grade.contains(OrgGradeEnum.PROVINCE.getGradeCode())
                && !grade.contains(OrgGradeEnum.CITY.getGradeCode())
                && !grade.contains(OrgGradeEnum.COUNTY.getGradeCode())){
            org = getParentSysOrgEntity(pOrg.getParentId());
        }else{
            org = pOrg;
        }
        return org;
    }

    /**
     * 保存文档已读
     */
    private void saveMaterialUser(String userid,String id){//当前登录人已读id
        // A read row is inserted only when none exists for this user and material, so repeated
        // views keep the first read time.
        CasicTemporaryMaterialUser casicTemporaryMaterialUser = casicTemporaryMaterialUserDao.selectOne(new QueryWrapper<CasicTemporaryMaterialUser>().lambda().eq(CasicTemporaryMaterialUser::getReadUserId,userid).eq(CasicTemporaryMaterialUser::getWrittenMaterialId,id));
        if(null == casicTemporaryMaterialUser){
            CasicTemporaryMaterialUser materialUser = new CasicTemporaryMaterialUser();
            materialUser.setId(UniqueIdUtil.getSuid());
            materialUser.setRevision("1");
            materialUser.setReadUserId(userid);
            materialUser.setWrittenMaterialId(id);
            materialUser.setReadTime(new Date());
            casicTemporaryMaterialUserDao.insert(materialUser);

        }
    }

    /**
     * 获取当前材料的上一篇材料信息
     * @param id 当前材料的id
     * @param list 当前材料的所有列表信息
     */
    private MaterialPerAndNextVo getPreMaterial(String id,List<CasicTemporaryMaterial> list){
        // Stops at the first element with the given id. For ids [A, B, C], id B gives A, while id
        // A, at index 0, leaves perId empty.
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String perId = "";
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(id)){
                if(i != 0){
                    perId = list.get(i-1).getId();
                }
                break;
            }
        }
        havaPreOrNext(vo,perId);
        return vo;
    }

    /**
     * 获取当前材料的下一篇材料信息
     * @param id 当前材料的id
     * @param list 当前材料的所有列表信息
     */
    private MaterialPerAndNextVo getNextMaterial(String id,List<CasicTemporaryMaterial> list){
        // For ids [A, B, C], id B gives C, while id C, at the last index, leaves nextId empty.
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String nextId = "";
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(id)){
                if(i != list.size()-1){
                    nextId = list.get(i+1).getId();
                }
                break;
            }
        }
        havaPreOrNext(vo,nextId);
        return vo;
    }

    /**
     * 判断上一篇或者下一篇的id是否为空，来设置值为“”或者“无数据”
     */
    private MaterialPerAndNextVo havaPreOrNext(MaterialPerAndNextVo vo,String pid){
        // Fills the passed vo in place, so callers can ignore the return value. A non-empty id is
        // fetched again to read its title.
        if(!pid.equals("")){
            CasicTemporaryMaterial temporaryMaterial = getById(pid);
            vo.setId(temporaryMaterial.getId());
            vo.setTitle(temporaryMaterial.getTitle());
        }else{
            vo.setId("");
            vo.setTitle("无数据");
        }
        return vo;
    }
}

/*
 * Stores and reads written material records for the current user. Saving updates the record with
 * the given id, or creates one stamped with the current user, their org and the area org found by
 * walking up the org tree. Paging copies query fields into mapper params and splits a reportDate
 * list into start and end bounds. queryTurnThePage returns a material with its previous and next
 * neighbours in its area list and its read flag, then stores a read row. getNextOrgIds asks the
 * mapper for orgs related to a given org, filtered by the four area grade codes.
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
import com.branovik.casic.dao.CasicWrittenMaterialDao;
import com.branovik.casic.dao.CasicWrittenMaterialUserDao;
import com.branovik.casic.manager.CasicFileRelationManager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicWrittenMaterial;
import com.branovik.casic.model.CasicWrittenMaterialUser;
import com.branovik.casic.vo.MaterialPerAndNextVo;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.portal.model.SysMessage;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.UserManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：书面材料管理 服务实现类
 * </pre>
 */
@Service
public class CasicWrittenMaterialmanagerImpl extends BaseManagerImpl<CasicWrittenMaterialDao,CasicWrittenMaterial> implements CasicWrittenMaterialmanager{
    @Resource
    BaseContext baseContext;
    @Resource
    UserManager userService;

    @Resource
    OrgManager orgService;

    @Resource
    CasicWrittenMaterialUserDao casicWrittenMaterialUserDao;

    @Resource
    private CasicFileRelationManager casicFileRelationManager;

    @Override
    public PageList<CasicWrittenMaterial> queryPage(QueryFilter<SysMessage> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        Map<String,Object> params = queryFilter.getParams();
        List<QueryField> querys = queryFilter.getQuerys();
        // Query fields are merged into params by property name, so a field overrides a param with
        // the same key.
        querys.stream().forEach(item->{
            params.put(item.getProperty(),item.getValue());
        });
        //判断上报时间是范围查询还是单条件查询
        if(null != params.get("reportDate") && ! params.get("reportDate").equals("")){
            // The value must be a list of strings. A single element gives only startTime, a pair
            // [a, b] gives startTime a and endTime b, and other sizes add nothing.
            List<String> values = (List<String>) params.get("reportDate");
            if(values != null && values.size() == 1){
                params.put("startTime",values.get(0));
            }else if(values != null && values.size()==2){
                params.put("startTime",values.get(0));
                params.put("endTime",values.get(1));
            }
        }
        // One IPage carries the paging settings into baseMapper.queryPage and then takes the
        // returned rows as its records.
        IPage page = convert2IPage(pageBean);
        List<CasicWrittenMaterial> pageList = baseMapper.queryPage(page,params);//调用自己的dao的自定义方法
        page.setRecords(pageList);
        return new PageList(page);
    }

    @Override
    public boolean saveOrUpdateWritten(WrittenMaterialSaveVo saveVo) throws BaseException {
        // With a non-empty id this loaded record is updated. With an empty id a new record takes
        // its place.
        CasicWrittenMaterial written = baseMapper.selectById(saveVo.getId());
        if(StringUtil.isEmpty(saveVo.getId())){
            //查询上报所属区
            Org areaOrg = queryCurrentOrgInfo();
            written = new CasicWrittenMaterial();
            // A new record gets a generated id, revision "1", the reporter's username, the current
            // org's name, id and path, and the area org's id and name. Unlike some other records,
            // no grade or adoption flag is set here.
            written.setId(UniqueIdUtil.getSuid());
            written.setRevision("1");
            User user=userService.getById(baseContext.getCurrentUserId());
            Org org = orgService.getById(baseContext.getCurrentOrgId());
            written.setReportUsername(user.getUsername());
            written.setReportOrgName(org.getName());
            written.setReportOrgId(org.getId());
            written.setReportOrgIdPath(org.getPath());
            written.setAreaId(areaOrg.getId());
            written.setAreaName(areaOrg.getName());
        }

        written.setTitle(saveVo.getTitle());
        written.setSubject(saveVo.getSubject());
        written.setContent(saveVo.getContent());
        written.setFileMsg(saveVo.getFileMsg());
        written.setReportStatus(saveVo.getReportStatus());
        // Only status REPORT_STATUS2 stamps the report date. Other statuses keep whatever date was
        // loaded, which is unset on a new record.
        if (saveVo.getReportStatus()==DisasterReportStatusEnum.REPORT_STATUS2.getKey()){
            written.setReportDate(new Date());
        }
        // File links are saved under the record id before the record itself. A new record already
        // has its generated id at this point.
        casicFileRelationManager.saveNoRepeat(written.getFileMsg(),written.getId());
        return saveOrUpdate(written);
    }

    @Override
    public Org queryCurrentOrgInfo() {
        return getParentSysOrgEntity(baseContext.getCurrentOrgId());
    }

    @Override
    public String getCurrentOrgId() {
        return baseContext.getCurrentOrgId();
    }

    /**
     * 获取当前单位的上级单位并到区
     * @param orgId 当前单位id
     */
    private Org getParentSysOrgEntity(String orgId){

        Org org = null;
        // Recursive walk upward. An org whose grade string contains none of the dept, province,
        // city or county codes is swapped for its parent. The first org that contains one is
        // returned, and a failed lookup returns null.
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
    @Override
    public List<String> getNextOrgIds(String orgId) {
        // The four grade codes are passed to the mapper as "grades" alongside "orgId".
        List<String> grades = new ArrayList<>();
        grades.add(OrgGradeEnum.DEPT.getGradeCode());//大队
        grades.add(OrgGradeEnum.PROVINCE.getGradeCode());//省
        grades.add(OrgGradeEnum.CITY.getGradeCode());//市州
        grades.add(OrgGradeEnum.COUNTY.getGradeCode());//区县
        Map<String,Object> params = new HashMap<>();
        params.put("orgId",orgId);
        params.put("grades",grades);
        Set<String> nextOrgIds = baseMapper.getNextOrgIds(params);
        // The mapper returns a set, so ids are unique. The list follows the set's iteration order.
        return nextOrgIds.stream().collect(Collectors.toList());
    }

    @Override
    public Map<String, Object> queryTurnThePage(String id,String areaId) {//id当前材料的id
        Map<String,Object> page = new HashMap<>();
        Map<String,Object> params = new HashMap<>();
        params.put("readUserId",baseContext.getCurrentUserId());
        params.put("areaId",areaId);
        // Neighbours are found by position in this list. An id missing from it gives both
        // neighbours id "" and title "无数据".
        List<CasicWrittenMaterial> list = baseMapper.queryMaterialByAreaId(params);
        //判断上下页是否有数据
        MaterialPerAndNextVo perVo = getPreMaterial(id,list);
        MaterialPerAndNextVo nextVo = getNextMaterial(id,list);
        //查询所要显示的材料
        CasicWrittenMaterial currentMateria = getById(id);
        //判断是否已读
        int  num = casicWrittenMaterialUserDao.selectCount(new QueryWrapper<CasicWrittenMaterialUser>().lambda().eq(CasicWrittenMaterialUser::getWrittenMaterialId,currentMateria.getId()).eq(CasicWrittenMaterialUser::getReadUserId,baseContext.getCurrentUserId()));
        // The count is taken before saveMaterialUser runs, so the first view leaves haveRead unset
        // and only later views flag it.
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


    /**
     * 保存文档已读
     */
    private void saveMaterialUser(String userid,String id){//当前登录人已读id
        // The insert happens only when this user has no read row for this material, so the first
        // read time is kept on repeat views.
        CasicWrittenMaterialUser casicWrittenMaterialUser = casicWrittenMaterialUserDao.selectOne(new QueryWrapper<CasicWrittenMaterialUser>().lambda().eq(CasicWrittenMaterialUser::getReadUserId,userid).eq(CasicWrittenMaterialUser::getWrittenMaterialId,id));
        if(null == casicWrittenMaterialUser){
            CasicWrittenMaterialUser materialUser = new CasicWrittenMaterialUser();
            materialUser.setId(UniqueIdUtil.getSuid());
            materialUser.setRevision("1");
            materialUser.setReadUserId(userid);
            materialUser.setWrittenMaterialId(id);
            materialUser.setReadTime(new Date());
            casicWrittenMaterialUserDao.insert(materialUser);

        }
    }

    /**
     * 获取当前材料的上一篇材料信息
     * @param id 当前材料的id
     * @param list 当前材料的所有列表信息
     */
    private MaterialPerAndNextVo getPreMaterial(String id,List<CasicWrittenMaterial> list){
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String perId = "";
        // For ids [A, B, C], id B yields A. Id A sits at index 0 and has no previous, so perId
        // stays empty.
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
    private MaterialPerAndNextVo getNextMaterial(String id,List<CasicWrittenMaterial> list){
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String nextId = "";
        // For ids [A, B, C], id B yields C. Id C is last, so nextId stays empty.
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
        // Mutates the given vo. A non-empty id is loaded again to copy its id and title.
        if(!pid.equals("")){
            CasicWrittenMaterial writtenMaterial = getById(pid);
            vo.setId(writtenMaterial.getId());
            vo.setTitle(writtenMaterial.getTitle());
        }else{
            vo.setId("");
            vo.setTitle("无数据");
        }
        return vo;
    }
}

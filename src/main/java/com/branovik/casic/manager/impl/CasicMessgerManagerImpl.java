/*
 * Serves the current user's messages as a paged list, as a single-message view with previous and
 * next neighbours, and through bulk read-marking. Every query scopes the DAO parameters to the
 * current user id and region code. Most also add the message types allowed by the user's roles,
 * taken from getMessageType. The single-message view and both read-marking methods fetch an
 * unpaged list from casicMessgerDao and record reads through MessageReadManager.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.context.BaseContext;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.constants.InstTaskType;
import com.branovik.casic.dao.CasicMessgerDao;
import com.branovik.casic.manager.CasicMessgerManager;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.casic.vo.CasicMessageVo;
import com.branovik.casic.vo.MaterialPerAndNextVo;
import com.branovik.portal.model.SysMessage;
import com.branovik.portal.persistence.manager.MessageReadManager;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;
import com.branovik.uc.model.Role;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：消息服务类接口实现
 * </pre>
 */
@Service
public class CasicMessgerManagerImpl extends BaseManagerImpl<CasicMessgerDao, SysMessage> implements CasicMessgerManager {

    /**
     * Role codes checked in getMessageType; holding either one widens the set of visible message
     * types.
     */
    private final static String CASH_CROP_ROLE="CASH_CROP_ROLE";
    private final static String CASH_FARM_ROLE="CASH_FARM_ROLE";

    @Resource
    private CasicMessgerDao casicMessgerDao;
    @Resource
    BaseContext baseContext;
    @Resource
    private MessageReadManager messageReadManager;

    @Override
    public PageList<CasicMessageVo> queryPageList(QueryFilter<SysMessage> queryFilter) {
        //分页对象
        PageBean pageBean = queryFilter.getPageBean();
        Map<String, Object> params = queryFilter.getParams();
        // These scoping entries are written before the client's query fields, and the later
        // putIfAbsent keeps a field of the same name from overwriting them.
        params.put("userId",baseContext.getCurrentUserId());
        params.put("orgId", UserInfoUtil.getCurrentUserRegionCode());
        List<Role> roles = UserInfoUtil.getListByCurrentUser();
        List<String> msgtype = getMessageType(roles);
        params.put("messageTypes",msgtype);
        List<QueryField> querys = queryFilter.getQuerys();
        querys.stream().forEach(item->{
            params.putIfAbsent(item.getProperty(),item.getValue());
        });
        // A createTime filter is read as a list: one value becomes startTime only, two values
        // become startTime and endTime, and any other size adds no bound.
        if(null!=params.get("createTime") && !params.get("createTime").equals("")){
            List<String> values = (List<String>) params.get("createTime");
            if(values!=null&&values.size()==1){
                params.put("startTime",values.get(0));
            }else if(values!=null&&values.size()==2){
                params.put("startTime",values.get(0));
                params.put("endTime",values.get(1));
            }
        }
        //构建分页对象
        IPage page = convert2IPage(pageBean);
        // The records for this page are set on the same IPage, so the PageList is built from that
        // page's records.
        List<CasicMessageVo> pageList = casicMessgerDao.queryPage(page, params);
        page.setRecords(pageList);
        return new PageList<>(page);
    }

    @Override
    public Map<String,Object> queryMsgPage(String id,int queryScope) {
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> page = new HashMap<>();
        // queryScope goes straight through as the haveRead filter, and this one unpaged list
        // drives the unread count, the neighbours and the read marking.
        params.put("haveRead",queryScope);
        params.put("userId",baseContext.getCurrentUserId());
        params.put("orgId", UserInfoUtil.getCurrentUserRegionCode());
        List<Role> roles = UserInfoUtil.getListByCurrentUser();
        List<String> msgtype = getMessageType(roles);
        params.put("messageTypes",msgtype);
        List<CasicMessageVo> list = casicMessgerDao.queryPage(params);
        if(null!=list&&list.size()>0){
            // With no id given, the first message in the list is the one opened.
            if(StringUtils.isBlank(id)){
                id = list.get(0).getId();
            }
            MaterialPerAndNextVo perVo = getPreMaterial(id,list);
            MaterialPerAndNextVo nextVo = getNextMaterial(id,list);
            SysMessage currentMateria = getById(id);
            // unread is the size of the whole filtered list, and it includes the message opened
            // here because it is counted before the read is recorded.
            page.put("unread",list.size());
            page.put("perMateria",perVo);
            page.put("nextMateria",nextVo);
            page.put("currentMateria",currentMateria);
            IUser user = ContextUtil.getCurrentUser();
            // The opened message is marked read for the current user after its data has been
            // loaded.
            messageReadManager.addMessageRead(id,user);
        }else{
            page.put("unread",0);
            // An empty list gets placeholder neighbours with an empty id and the 无数据 title, plus
            // an empty SysMessage, so callers find the same four keys in both branches.
            page.put("perMateria",new MaterialPerAndNextVo("","无数据"));
            page.put("nextMateria",new MaterialPerAndNextVo("","无数据"));
            page.put("currentMateria",new SysMessage());
        }
        return page;
    }

    /**
     * 标记全部已读
     * @param queryScope
     */
    @Override
    public void updateMsg(int queryScope) {
        IUser user = ContextUtil.getCurrentUser();
        Map<String,Object> params = new HashMap<>();
        // Marks as read every message that the scoped query returns for this haveRead value; this
        // query passes no messageTypes entry.
        params.put("haveRead",queryScope);
        params.put("userId",baseContext.getCurrentUserId());
        params.put("orgId",UserInfoUtil.getCurrentUserRegionCode());
        List<CasicMessageVo> list = casicMessgerDao.queryPage(params);
        list.stream().forEach(item->{
            messageReadManager.addMessageRead(item.getId(),user);
        });
    }

    @Override
    public void queryNoHaveRead(int overduetime) {
        IUser user = ContextUtil.getCurrentUser();
        Map<String,Object> params = new HashMap<>();
        params.put("haveRead",0);
        params.put("userId",baseContext.getCurrentUserId());
        params.put("orgId",UserInfoUtil.getCurrentUserRegionCode());
        // Selects only unread messages, passing the cut-off returned by
        // DateUtil.getPreMonth(overduetime) as endTime, and marks each one read for the current
        // user.
        params.put("endTime",DateUtil.getPreMonth(overduetime));
        List<Role> roles = UserInfoUtil.getListByCurrentUser();
        List<String> msgtype = getMessageType(roles);
        params.put("messageTypes",msgtype);
        List<CasicMessageVo> list = casicMessgerDao.queryPage(params);
        list.stream().forEach(item->{
            messageReadManager.addMessageRead(item.getId(),user);
        });
    }

    private MaterialPerAndNextVo getPreMaterial(String id,List<CasicMessageVo> list){
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String perId = "";
        // Scans for id and takes the element before it; when id is first or absent, perId stays
        // empty. For a list a, b, c and id b the result is a.
        for (int i=0;i<list.size();i++){
            if(list.get(i).getId().equals(id)){
                if(i!=0){
                    perId = list.get(i-1).getId();
                }
                break;
            }
        }
        havaPreOrNext(vo,perId);
        return vo;
    }

    private MaterialPerAndNextVo getNextMaterial(String id,List<CasicMessageVo> list){
        MaterialPerAndNextVo vo = new MaterialPerAndNextVo();
        String nextId = "";
        for (int i=0;i<list.size();i++){
            if(list.get(i).getId().equals(id)){
                // The element after id is taken, or nothing when id is last or absent, so for a,
                // b, c and id c nextId stays empty.
                if(i!=list.size()-1){
                    nextId = list.get(i+1).getId();
                }
                break;
            }
        }
        havaPreOrNext(vo,nextId);
        return vo;
    }

    private MaterialPerAndNextVo havaPreOrNext(MaterialPerAndNextVo vo,String pid){
        // A non-empty id is reloaded with getById so that its subject becomes the title; an empty
        // id gives the placeholder instead.
        if(!pid.equals("")){
            SysMessage sysMessage = getById(pid);
            vo.setId(sysMessage.getId());
            vo.setTitle(sysMessage.getSubject());
        }else{
            vo.setId("");
            vo.setTitle("无数据");
        }
        return vo;
    }

    private List<String> getMessageType(List<Role> roles){
        List<String> msgtype = new ArrayList<>();
        if(null!=roles&&roles.size()>0){
            // CASH_CROP_ROLE adds task type 6 and CASH_FARM_ROLE adds types 1 to 5. A user with
            // both roles gets all six aliases, and a user with neither role or no roles gets an
            // empty list.
            boolean cropRole = roles.stream().anyMatch(role -> role.getCode().equals(CASH_CROP_ROLE));
            if(cropRole){
                msgtype.add(InstTaskType.TASK_TYPE_6.getAlias());
            }
            boolean farmRole = roles.stream().anyMatch(role -> role.getCode().equals(CASH_FARM_ROLE));
            if(farmRole){
                msgtype.add(InstTaskType.TASK_TYPE_1.getAlias());
                msgtype.add(InstTaskType.TASK_TYPE_2.getAlias());
                msgtype.add(InstTaskType.TASK_TYPE_3.getAlias());
                msgtype.add(InstTaskType.TASK_TYPE_4.getAlias());
                msgtype.add(InstTaskType.TASK_TYPE_5.getAlias());
            }
        }
        return msgtype;
    }

}

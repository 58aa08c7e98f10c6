/*
 * Turns a list of task assignees into notices and saves them in one batch. sendNoticeByIds loads
 * the assignees, sendNotice picks a reminder template from the first assignee's status, and
 * sendPublishNotice always uses template "1". queryCasicRemindConfig loads the template, and it
 * throws when the template id is "0" or when no template is found. buildNotice queries one
 * parameter row per resolved receiver and fills each notice's content through
 * CasicRemindConfigManager. The sender of every notice is the current user's master organization.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.dao.CasicNoticeDao;
import com.branovik.casic.dao.CasicTaskAssigneeDao;
import com.branovik.casic.manager.CasicNoticeManager;
import com.branovik.casic.manager.CasicRemindConfigManager;
import com.branovik.casic.model.CasicNotice;
import com.branovik.casic.model.CasicRemindConfig;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.vo.CasicNoticeParamVo;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 描述：CasicNotice管理接口
 */
@Service
public class CasicNoticeManagerImpl extends BaseManagerImpl<CasicNoticeDao, CasicNotice> implements CasicNoticeManager {
    /**
     * Loads assignee rows by id for sendNoticeByIds.
     */
    @Resource
    CasicTaskAssigneeDao casicTaskAssigneeDao;
    /**
     * Resolves the current user's master organization, which becomes the sender written into every
     * notice's parameters.
     */
    @Resource
    OrgManager orgManager;
    /**
     * Substitutes the template placeholders with values from each parameter row in buildNotice.
     */
    @Resource
    CasicRemindConfigManager casicRemindConfigManager;
    @Override
    public void sendPublishNotice(List<CasicTaskAssignee> taskAssignees) {
        // A null or empty list returns before the sender or template is looked up, so nothing is
        // read or written.
        if (BeanUtils.isEmpty(taskAssignees)){
            return;
        }
        Org sender = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
        // Publish notices use template "1" whatever the assignees' status; getCasicRemindConfigId
        // gives the same id for pending, saveDraft and withdraw.
        String casicRemindConfigId = "1";
        CasicRemindConfig casicRemindConfig = queryCasicRemindConfig(casicRemindConfigId);
        // Only non-empty filling assignees (type "normal", the type publishing gives them; text-task
        // copies are left out) get a publish notice. The filter runs after the template lookup, so a
        // disabled or missing template is still reported first.
        taskAssignees = taskAssignees.stream().filter(s -> !BeanUtils.isEmpty(s) && s.getType().equals("normal")).collect(Collectors.toList());
        // Passing true makes buildNotice query by each assignee's own id.
        List<CasicNotice> notices = buildNotice(sender,casicRemindConfig,taskAssignees,true);
        // An empty result means the template is disabled or the query found no rows, and then no
        // insert is issued.
        if (!CollectionUtils.isEmpty(notices)){
            baseMapper.saveBatch(notices);
        }
    }
    @Override
    public void sendNotice(List<CasicTaskAssignee> taskAssignees, boolean up2low) {
        if (BeanUtils.isEmpty(taskAssignees)){
            return;
        }
        Org sender = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
        // Only the first assignee's status is read, and its template is used for the whole list:
        // if the first status is "reject", every assignee gets template "3".
        String casicRemindConfigId = getCasicRemindConfigId(taskAssignees.get(0),up2low);
        CasicRemindConfig casicRemindConfig = queryCasicRemindConfig(casicRemindConfigId);
        List<CasicNotice> notices = buildNotice(sender,casicRemindConfig,taskAssignees,up2low);
        if (!CollectionUtils.isEmpty(notices)){
            baseMapper.saveBatch(notices);
        }
    }
    @Override
    public void sendNoticeByIds(List<String> ids, boolean up2low) {
        if (BeanUtils.isEmpty(ids)){
            return;
        }
        // Ids with no row are left out of the selected list, and sendNotice returns early if that
        // list is empty.
        sendNotice(casicTaskAssigneeDao.selectBatchIds(ids),up2low);
    }
    /**
     * 批量生成催办
     * @param sender 发件人
     * @param casicRemindConfig 催办配置
     * @param taskAssignees 具体催办配置,区别分发下发催办方向
     * @param up2low  true是上级组织收件,false是下级组织填报人收件
     * @return
     */
    private List<CasicNotice> buildNotice(Org sender, CasicRemindConfig casicRemindConfig, List<CasicTaskAssignee> taskAssignees, boolean up2low) {
        //当催办为不启用状态时直接跳过发通知
        if ("0".equals(casicRemindConfig.getStatus())){
            return new ArrayList<>();
        }
        List<String> taskIds = new ArrayList<>();
        // With up2low true the query is keyed on each assignee's id, otherwise on its parentId;
        // sibling assignees therefore pass the same parent id more than once.
        taskAssignees.forEach(item -> {taskIds.add(up2low?item.getId():item.getParentId());});
        List<CasicNoticeParamVo> noticeParams = baseMapper.queryNoticeParamByTaskIds(taskIds);
        List<CasicNotice> list = new ArrayList<>();
        // One notice is made per parameter row the query returns, not per assignee, so the notice
        // count follows the query result.
        for (CasicNoticeParamVo noticeParam : noticeParams) {
            // The sender name set here is the value buildNoticeContent puts in place of 【地区】.
            noticeParam.setSenderOrgId(sender.getId());
            noticeParam.setSenderOrgName(sender.getName());
            CasicNotice notice = new CasicNotice();
            // Each notice gets a new random UUID, so sending again inserts new rows rather than
            // updating the earlier ones.
            notice.setId(UUID.randomUUID().toString());
            notice.setTitle(casicRemindConfig.getTitle());
            notice.setContent(casicRemindConfigManager.buildNoticeContent(casicRemindConfig, noticeParam));
            notice.setType(casicRemindConfig.getType());
            notice.setUserId(noticeParam.getReceiverId());
            notice.setUserName(noticeParam.getReceiverName());
            notice.setCTime(new Date());
            // Every new notice starts unread and not deleted.
            notice.setIsRead("N");
            notice.setIsDelete("N");
            list.add(notice);
        }
        return list;
    }
    /**
     * 查询催办配置
     * @param casicRemindConfigId
     * @return
     */
    private CasicRemindConfig queryCasicRemindConfig(String casicRemindConfigId) {
        // "0" is what getCasicRemindConfigId returns for an unlisted status, so such an assignee
        // raises an exception instead of sending nothing.
        if ("0".equals(casicRemindConfigId)){
            throw new BaseException("该环节未配置催报模板");
        }
        // This local variable shadows the injected field of the same type.
        CasicRemindConfigManager casicRemindConfigManager = AppUtil.getBean(CasicRemindConfigManager.class);
        CasicRemindConfig casicRemindConfig = casicRemindConfigManager.get(casicRemindConfigId);
        // A template id with no stored row, e.g. "3", throws with that id in the message.
        if (BeanUtils.isEmpty(casicRemindConfig)){
            throw new BaseException(String.format("根据催办模板id[%s]未查找到催办模板",casicRemindConfigId));
        }
        return casicRemindConfig;
    }
    /**
     * 获取催办id
     * @param casicTaskAssignee paramVo
     * @param up2low  true是上级组织收件,false是下级组织填报人收件
     * @return
     */
    private String getCasicRemindConfigId(CasicTaskAssignee casicTaskAssignee, boolean up2low) {
        // Trace: status "withdraw" gives "1", the same template that publish notices use; "pass"
        // gives "2"; any unlisted status reaches default and yields "0".
        switch (casicTaskAssignee.getStatus()){
            case "pending":
            case "saveDraft":
            case "withdraw":
                return "1";
            case "rejected":
            case "reject":
                return "3";
            case "pass":
            case "reported":
                return "2";
            default:
        }
        return "0";
    }
}

/*
 * Serves help records through two paged listings plus save, soft delete and update. Each listing
 * builds a parameter map from the query filter and the current user's region grade, then hands the
 * page and map to PortalSysHelpDao. Writes go through the injected PortalSysHelpManager bean
 * rather than calling inherited methods on this instance directly. Both listings fill the IPage
 * built from the filter's PageBean with the DAO's rows and wrap it in a PageList.
 */
package com.branovik.casic.manager.impl;

import cn.hutool.json.JSONArray;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.PortalSysHelpDao;
import com.branovik.casic.manager.PortalSysHelpManager;
import com.branovik.casic.model.PortalSysHelp;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.uc.model.Role;
import com.branovik.uc.util.ContextUtil;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("portalSysHelpService")
public class PortalSysHelpServiceManagerImpl extends BaseManagerImpl<PortalSysHelpDao, PortalSysHelp> implements PortalSysHelpManager {

    @Resource
    private PortalSysHelpManager portalSysHelpManager;

    @Resource
    private PortalSysHelpDao portalSysHelpDao;

    @Override
    public PageList<PortalSysHelp> queryHelpInfoList(QueryFilter<PortalSysHelp> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        Map<String, Object> params = queryFilter.getParams();
        IPage<PortalSysHelp> page = convert2IPage(pageBean);
        //拼接条件
        List<QueryField> querys = queryFilter.getQuerys();
        // Each query field becomes a map entry keyed by its property. A field overwrites any
        // existing param of the same name, and a later duplicate wins.
        querys.stream().forEach(item -> {
            params.put(item.getProperty(), item.getValue());
        });
        // The map must hold an Integer under "type", or unboxing fails. Only the value 0 adds the
        // user-level and role keys.
        int type = (Integer) params.get("type");
        //0是系统帮助
        if (type == 0) {
            //获取当前用户级别
            params.put("userLevel", UserInfoUtil.getCurrentUserRegionGrade());
            String names = new String();
            List<Role> listByCurrentUser = UserInfoUtil.getListByCurrentUser();
            // Role names are joined with commas and searched by substring. A user whose roles
            // match both checked substrings gets separate jz and nq keys and no subsystem. One
            // match sets subsystem, and no match or no roles adds nothing.
            if (listByCurrentUser.size() > 0) {
                for (Role role : listByCurrentUser) {
                    names += role.getName() + ",";
                }
                if (names.contains("经作") && names.contains("农情")) {
                    params.put("jz", "JZDD");
                    params.put("nq", "NQDD");
                } else if (names.contains("经作")) {
                    params.put("subsystem", "JZDD");
                } else if (names.contains("农情")) {
                    params.put("subsystem", "NQDD");
                }
            }
        }
        List<PortalSysHelp> pageList = portalSysHelpDao.queryHelpInfoList(page, params);
        page.setRecords(pageList);
        return new PageList<>(page);
    }

    @Override
    public void helpSave(PortalSysHelp entity) throws IOException {
        // New records get a fresh id, the current user as creator, status "Y" and the current
        // time; any caller-supplied values for these are overwritten.
        entity.setHelpid(UniqueIdUtil.getSuid());
        entity.setCreateuserid(ContextUtil.getCurrentUser().getUserId());
        entity.setCreateusername(ContextUtil.getCurrentUser().getFullname());
        entity.setStatus("Y");
        entity.setCreatetime(new Date());
        portalSysHelpManager.save(entity);
    }

    @Override
    public void delete(String id) {
        // Soft delete: the row stays and its status flips to "N", the inverse of the "Y" set on
        // save.
        PortalSysHelp portalSysHelp = portalSysHelpManager.get(id);
        portalSysHelp.setStatus("N");
        portalSysHelpManager.update(portalSysHelp);
    }

    @Override
    public void helpUpdate(PortalSysHelp entity) throws IOException {
        portalSysHelpManager.update(entity);
    }

    @Override
    public PageList<PortalSysHelp> helpInfoList(QueryFilter<PortalSysHelp> queryFilter) throws IOException {
        PageBean pageBean = queryFilter.getPageBean();
        Map<String, Object> params = queryFilter.getParams();
        IPage<PortalSysHelp> page = convert2IPage(pageBean);
        //拼接条件
        List<QueryField> querys = queryFilter.getQuerys();
        querys.stream().forEach(item -> {
            params.put(item.getProperty(), item.getValue());
        });
        //获取当前用户级别
        params.put("userLevel", UserInfoUtil.getCurrentUserRegionGrade());
        List<PortalSysHelp> pageList = portalSysHelpDao.helpInfoList(page, params);
        for (PortalSysHelp portalSysHelp : pageList) {
            JSONArray jsonArray = new JSONArray(portalSysHelp.getFileId());
            Object response = jsonArray.getJSONObject(0).get("response");
            JsonNode jsonNode = JsonUtil.toJsonNode(response.toString());
            jsonNode.get("fileId").asText();
        }
        page.setRecords(pageList);
        return new PageList<>(page);
    }
}

/*
 * Lists and exports WNqjd09Jcdjbqkb4 records limited by the current user's region, and updates a
 * work status through the mapper. getUserGradeList collects the ids and codes of organisations
 * whose path contains the user's region id into a comma-separated string. Both the list and the
 * export use that string as an IN filter on F_REGION_ID_. The list adds a wj.F_work_status filter
 * depending on grade and appends default sort keys before the inherited query. Export renames
 * filter properties to the export form's aliases and always writes through one fixed form key.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.WNqjd09Jcdjbqkb4Dao;
import com.branovik.casic.manager.WNqjd09Jcdjbqkb4Manager;
import com.branovik.casic.model.WNqjd09Jcdjbqkb4;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.model.Org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

@Service
public class WNqjd09Jcdjbqkb4ManagerImpl extends BaseManagerImpl<WNqjd09Jcdjbqkb4Dao, WNqjd09Jcdjbqkb4> implements WNqjd09Jcdjbqkb4Manager {

    private final FormDataTemplateManager formDataTemplateManager;
    private final OrgDao orgDao;

    public WNqjd09Jcdjbqkb4ManagerImpl(OrgDao orgDao, FormDataTemplateManager formDataTemplateManager) {
        this.orgDao=orgDao;
        this.formDataTemplateManager=formDataTemplateManager;
    }

    @Override
    public PageList<WNqjd09Jcdjbqkb4> getGradeByJcdList(QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws Exception {
        String regionGrade = UserInfoUtil.getCurrentUserRegionGrade();
        // Empty or "dept" grades skip the region limit and see only work status 1. "province" gets
        // both region and status filters, and any other grade gets the region limit alone.
        if (StringUtil.isNotEmpty(regionGrade) && !"dept".equals(regionGrade)) {
            StringJoiner orgIds = getUserGradeList();
            queryFilter.addFilter("F_REGION_ID_", orgIds.toString(), QueryOP.IN);
            if ("province".equals(regionGrade)) {
                queryFilter.addFilter("wj.F_work_status", 1, QueryOP.EQUAL);
            }
        } else {
            queryFilter.addFilter("wj.F_work_status", 1, QueryOP.EQUAL);
        }
        List<FieldSort> sorter = queryFilter.getSorter();
        // Caller sort keys are kept and the three defaults appended after them, changing the
        // caller's list in place; with no sorter, only the defaults apply.
        if (sorter!=null && sorter.size()>0) {
            addFieldSort(sorter);
        } else {
            sorter=new ArrayList<>();
            addFieldSort(sorter);
        }
        queryFilter.setSorter(sorter);
        return query(queryFilter);
    }

    private void addFieldSort(List<FieldSort> sorter) {
        // Keys take effect in insertion order: region id, then jcdxh, then dkssnh, all ascending.
        FieldSort regionIdSort=FieldSort.create("wnj.F_REGION_ID_",Direction.ASC.name());
        FieldSort jcdxhSort = FieldSort.create("wnj.f_jcdxh",Direction.ASC.name());
        FieldSort dkssnhSort = FieldSort.create("wj.f_dkssnh",Direction.ASC.name());
        sorter.add(regionIdSort);
        sorter.add(jcdxhSort);
        sorter.add(dkssnhSort);
    }

    private StringJoiner getUserGradeList() {
        String regionId =UserInfoUtil.getCurrentUserRegionId();
        QueryWrapper<Org> orgWrapper=new QueryWrapper();
        orgWrapper.lambda().like(Org::getPath, regionId);
        List<Org> orgList =orgDao.selectList(orgWrapper);
        StringJoiner orgIds = new StringJoiner(",");
        if (orgList !=null && orgList.size()>0){
            orgList.stream().forEach(item -> {
                // Unlike the WNqjd02 variant, each org adds its id before its code, so orgs (1,
                // c1) and (2, c2) give "1,c1,2,c2".
                orgIds.add(item.getId());
                orgIds.add(item.getCode());
            });
        }
        return  orgIds;
    }

    @Override
    public void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws Exception {
        String regionGrade=UserInfoUtil.getCurrentUserRegionGrade();
        if (StringUtil.isNotEmpty(regionGrade) && !"dept".equals(regionGrade)) {
            StringJoiner orgIds = getUserGradeList();
            queryFilter.addFilter("F_REGION_ID_", orgIds.toString(), QueryOP.IN);
        }
        if (BeanUtils.isNotEmpty(queryFilter)) {
            List<QueryField> querys = queryFilter.getQuerys();
            if (querys != null && querys.size() > 0) {
                // Renames list-query aliases to the export query's aliases; properties not listed
                // pass through unchanged.
                for (QueryField query : querys) {
                    if ("wnj.f_region_id_".equals(query.getProperty())) {
                        query.setProperty("f_region_id_");
                    } else if ("wnj.f_dept_name_".equals(query.getProperty())) {
                        query.setProperty("t.f_dept_name_");
                    } else if ("wnj.f_work_status".equals(query.getProperty())) {
                        query.setProperty("t.f_work_status");
                    } else if ("wj.f_work_status".equals(query.getProperty())) {
                        query.setProperty("w_jcdjbqkmx.f_work_status");
                    }
                }
            }
            // Unlike the WNqjd02 export, this runs whenever the filter is non-empty, even if it
            // had no query fields; "county" users never get it.
            if (!"county".equals(regionGrade)) {
                queryFilter.addFilter("w_jcdjbqkmx.f_work_status", 1, QueryOP.EQUAL);
            }
        }
        // Export always happens, using one fixed form key regardless of filter values.
        formDataTemplateManager.exportData(response, "nqjd09_jcdjbqkb_x_", "", "", "", queryFilter, "", "", new HashMap<>());
    }

    @Override
    public void updateWorkStatus(String wjId, String workStatus) throws Exception {
        // Arguments reach the mapper in the order received: id first, then status.
        baseMapper.updateWorkStatus(wjId, workStatus);
    }
}

/*
 * Saves regional organizations, setting each one's order number and grade from its code, then has
 * the mapper recompute the stored paths. saveOrg writes the organization and refreshes the paths
 * in one transaction. queryOrgAll loads every organization, passes the list through
 * BeanUtils.listToTree, and returns only the first node whose code matches.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicOrgDao;
import com.branovik.casic.manager.CasicOrgManager;
import com.branovik.casic.model.CasicOrg;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：CasicOrg管理接口
 *
 */
@Service
public class CasicOrgManagerImpl extends BaseManagerImpl<CasicOrgDao, CasicOrg> implements CasicOrgManager {


    @Override
    @Transactional
    public void saveOrg(CasicOrg casicOrg) {
        // The code doubles as the order number, so organizations sort by code.
        casicOrg.setOrderNo(casicOrg.getCode());
        // Longer suffixes are tested first because a code ending in "000000" also ends in "0000"
        // and "00": "110000" becomes PROVINCE, "110100" becomes CITY, and "110101" becomes COUNTY.
        if(casicOrg.getCode().endsWith("000000")){
            casicOrg.setGrade(OrgGradeEnum.DEPT.getGradeCode());
        }else if(casicOrg.getCode().endsWith("0000")){
            casicOrg.setGrade(OrgGradeEnum.PROVINCE.getGradeCode());
        }else if(casicOrg.getCode().endsWith("00")){
            casicOrg.setGrade(OrgGradeEnum.CITY.getGradeCode());
        }else {
            casicOrg.setGrade(OrgGradeEnum.COUNTY.getGradeCode());
        }
        casicOrg.setIsDele("0");
       this.saveOrUpdate(casicOrg);
       // Paths are recomputed after the save and inside the same transaction, so a new or moved
       // organization gets its path before commit.
       this.updatePath();
    }

    @Override
    public void updatePath() {
        baseMapper.updatePath();
    }

    @Override
    public List<CasicOrg> queryOrgAll(String code) {
        List<CasicOrg> list=baseMapper.queryOrgAll();
        BeanUtils.listToTree(list);
        List<CasicOrg> treeList=new ArrayList<>();
        for (CasicOrg c:list) {
            // Only the first match is kept; if code is null or nothing matches, the returned list
            // is empty.
            if(c.getCode().equals(code)){
                treeList.add(c);
                break;
            }
        }
        return treeList;
    }
}

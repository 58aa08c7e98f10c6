package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicTemporaryMaterialUserDao;
import com.branovik.casic.manager.CasicTemporaryMaterialUserManager;
import com.branovik.casic.model.CasicTemporaryMaterialUser;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：临时材料阅读管理 服务实现类
 * </pre>
 */
@Service
public class CasicTemporaryMaterialUserManagerImpl extends BaseManagerImpl<CasicTemporaryMaterialUserDao,CasicTemporaryMaterialUser> implements  CasicTemporaryMaterialUserManager{

}

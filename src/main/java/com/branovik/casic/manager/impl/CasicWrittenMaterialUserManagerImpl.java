package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicWrittenMaterialUserDao;
import com.branovik.casic.manager.CasicWrittenMaterialUserManager;
import com.branovik.casic.model.CasicWrittenMaterialUser;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：书面材料阅读管理 服务实现类
 * </pre>
 */
@Service
public class CasicWrittenMaterialUserManagerImpl extends BaseManagerImpl<CasicWrittenMaterialUserDao,CasicWrittenMaterialUser> implements  CasicWrittenMaterialUserManager{

}

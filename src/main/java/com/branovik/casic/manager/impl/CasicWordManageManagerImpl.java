package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicWordManageDao;
import com.branovik.casic.manager.CasicWordManageManager;
import com.branovik.casic.model.CasicWordManage;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：word文档 服务实现类
 * </pre>
 */
@Service
public class CasicWordManageManagerImpl extends BaseManagerImpl<CasicWordManageDao,CasicWordManage> implements  CasicWordManageManager{

}

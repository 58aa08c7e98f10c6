package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicDataDocument;

/**
 *
 * <pre>
 * 描述：CASIC数据填报任务关联文件表 数据库访问类定义
 * </pre>
 */
public interface CasicDataDocumentDao extends BaseMapper<CasicDataDocument>{

}

/*
 * Declares attachment relation lookups by business id, returned as SysFileVo, and saveNoRepeat,
 * which takes the files as one string and throws the uc package's BaseException.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicFileRelation;
import com.branovik.casic.vo.SysFileVo;
import com.branovik.uc.exception.BaseException;

import java.util.List;

/**
 * <pre>
 * 描述：附件关系 处理接口
 * </pre>
 */
public interface CasicFileRelationManager extends BaseManager<CasicFileRelation> {

    List<SysFileVo> queryByBussinessId(String bussinessId);

    void saveNoRepeat(String fileStr, String bussinessId) throws BaseException;
}

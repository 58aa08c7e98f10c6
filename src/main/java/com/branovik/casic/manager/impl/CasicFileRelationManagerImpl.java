/*
 * Links uploaded files to a business record by id. Links are read back as SysFileVo, and
 * saveNoRepeat inserts new link rows parsed from a JSON array of fileId and fileName objects.
 */
package com.branovik.casic.manager.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicFileRelationDao;
import com.branovik.casic.manager.CasicFileRelationManager;
import com.branovik.casic.model.CasicFileRelation;
import com.branovik.casic.vo.SysFileVo;
import com.branovik.uc.exception.BaseException;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class CasicFileRelationManagerImpl extends BaseManagerImpl<CasicFileRelationDao, CasicFileRelation> implements CasicFileRelationManager {

    @Override
    public List<SysFileVo> queryByBussinessId(String bussinessId) {
        return baseMapper.queryByBussinessId(bussinessId);
    }

    @Override
    public void saveNoRepeat(String fileStr, String bussinessId) throws BaseException {
        //fileStr 格式 [{"fileId":"461486358769052791","fileName":"TopoLanProcess.png"}]
        Optional.ofNullable(fileStr).filter(s -> !s.isEmpty()).ifPresent(files -> {
            try {
                List<SysFileVo> fileVos = JsonUtil.toBean(files, new TypeReference<List<SysFileVo>>() {
                });
                // Each parsed entry is inserted as its own row with a fresh id; the dispatch
                // update path deletes that business id's old links before calling this.
                fileVos.forEach(item -> {
                    CasicFileRelation file = new CasicFileRelation();
                    file.setId(UniqueIdUtil.getSuid());
                    file.setFileId(item.getFileId());
                    file.setFileName(item.getFileName());
                    file.setBussinessId(bussinessId);
                    file.setRevision("1");
                    save(file);
                });
            }catch (Exception e){
                // Any failure, parse or save, is rethrown as the uc BaseException carrying only
                // the message, so the original cause is not attached.
                throw new BaseException(e.getMessage());
            }
        });


    }
}

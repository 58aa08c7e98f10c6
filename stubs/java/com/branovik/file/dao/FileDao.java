package com.branovik.file.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.file.model.DefaultFile;

/**
 * Stand-in mapper of SYS_FILE.
 */
public interface FileDao extends BaseMapper<DefaultFile> {
}

package com.branovik.base.manager.impl;

import com.branovik.base.dao.CommonDao;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryConverter;
import com.branovik.base.query.QueryFilter;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's generic SQL runner, over a MyBatis mapper.
 */
@Service
public class CommonManagerImpl implements CommonManager {

    @Resource
    private CommonDao commonDao;

    @Override
    public List<Map<String, Object>> query(String sql) {
        return commonDao.query(sql);
    }

    @Override
    public PageList<Map<String, Object>> query(String sql, QueryFilter<?> queryFilter) {
        // the total counts the whole statement's rows: MyBatis-Plus' count optimisation drops LEFT JOINs the WHERE doesn't name
        return new PageList<>(commonDao.queryPage(QueryConverter.<Map<String, Object>>page(queryFilter.getPageBean()).setOptimizeCountSql(false),
                sql, QueryConverter.build(queryFilter, null)));
    }
}

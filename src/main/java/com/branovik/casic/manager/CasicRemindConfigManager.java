/*
 * Contract for reminder configurations: it builds notice text from a config and CasicNoticeParamVo
 * values, and gives a paged listing.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicRemindConfig;
import com.branovik.casic.vo.CasicNoticeParamVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * <pre>
 * 描述：CasicRemindConfig 处理接口
 * </pre>
 */
public interface CasicRemindConfigManager extends BaseManager<CasicRemindConfig> {

    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * list; final fixes the reference, not the contents.
     */
    public static final List<Map<String,String>> contentParam = new ArrayList<>();

    /**
     * 构建提醒通知内容
     * @param config 提醒配置
     * @param properties 参数
     * @return 通知内容
     */
    public String buildNoticeContent(CasicRemindConfig config, CasicNoticeParamVo properties);

    PageList<CasicRemindConfig> listJson(QueryFilter<CasicRemindConfig> queryFilter);

}

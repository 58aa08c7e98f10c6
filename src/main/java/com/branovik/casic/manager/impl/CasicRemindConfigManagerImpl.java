/*
 * Holds the list of template placeholders and fills them in a reminder template's content from a
 * notice parameter row; it also pages the stored templates. buildNotice calls buildNoticeContent
 * once for each notice it creates.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.dao.CasicRemindConfigDao;
import com.branovik.casic.manager.CasicRemindConfigManager;
import com.branovik.casic.model.CasicRemindConfig;
import com.branovik.casic.vo.CasicNoticeParamVo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 描述：CasicRemindConfig管理接口
 *
 */
@Service
public class CasicRemindConfigManagerImpl extends BaseManagerImpl<CasicRemindConfigDao, CasicRemindConfig> implements CasicRemindConfigManager {
	static {
		// The static block adds four placeholder entries to contentParam, each with a display name
		// and the literal token that appears in template text.
		Map<String, String> map = new HashMap<>();
		map.put("name", "报表名称");
		map.put("param", "【报表名称】");
		contentParam.add(map);
		map = new HashMap<>();
		map.put("name", "任务名称");
		map.put("param", "【任务名称】");
		contentParam.add(map);
		map = new HashMap<>();
		map.put("name", "期别");
		map.put("param", "【期别】");
		contentParam.add(map);
		map = new HashMap<>();
		map.put("name", "地区");
		map.put("param", "【地区】");
		contentParam.add(map);
	}
	@Override
	public String buildNoticeContent(CasicRemindConfig casicRemindConfig, CasicNoticeParamVo noticeParam) {
		String content = casicRemindConfig.getContent();
		// Every registered token is replaced in turn, and String.replace changes every occurrence
		// of that token.
		for (Map<String, String> map : contentParam) {
			String param = map.get("param");
			String value;
			switch (param){
				case "【报表名称】":
				// The report-name and task-name tokens both take the form name; any other entry in
				// contentParam is replaced with an empty string.
				case "【任务名称】": value = noticeParam.getFormName();
					break;
				case "【期别】": value = noticeParam.getPeriod();
					break;
				case "【地区】": value = noticeParam.getSenderOrgName();
					break;
				default: value = "";
			}
				// Trace: the content "填报【报表名称】【期别】", with form name F and period P, becomes
				// "填报FP".
				content = content.replace(param,value);
		}
		return content;
	}

	@Override
	public PageList<CasicRemindConfig> listJson(QueryFilter<CasicRemindConfig> queryFilter) {
		// Pages the templates directly through the base query, using the filter's page bean and
		// conditions.
		return new PageList(this.page(this.convert2IPage(queryFilter.getPageBean()),this.convert2Wrapper(queryFilter,this.currentModelClass())));
	}
}

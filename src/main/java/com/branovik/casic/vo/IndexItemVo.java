/*
 * Swagger request body that pairs one crop alias with a list of index items and a list of data
 * items. Swagger marks all three fields as required, but that only documents the API; nothing in
 * this class enforces it. Unlike the other value objects here, it does not implement Serializable.
 */
package com.branovik.casic.vo;

import com.branovik.casic.model.CasicDataItem;
import com.branovik.casic.model.CasicIndexItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "IndexItemVo", description = "农情任务(经作任务)审批")
public class IndexItemVo {

	@ApiModelProperty(value = "经作类型别名", required = true)
	private String cashCropAlias;

	@ApiModelProperty(value = "指标项", required = true)
	private List<CasicIndexItem> casicIndexItemList;

	@ApiModelProperty(value = "数据项", required = true)
	private List<CasicDataItem> casicDataItemList;

	public String getCashCropAlias() {
		return cashCropAlias;
	}

	public void setCashCropAlias(String cashCropAlias) {
		this.cashCropAlias = cashCropAlias;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<CasicIndexItem> getCasicIndexItemList() {
		return casicIndexItemList;
	}

	public void setCasicIndexItemList(List<CasicIndexItem> casicIndexItemList) {
		this.casicIndexItemList = casicIndexItemList;
	}

	public List<CasicDataItem> getCasicDataItemList() {
		return casicDataItemList;
	}

	public void setCasicDataItemList(List<CasicDataItem> casicDataItemList) {
		this.casicDataItemList = casicDataItemList;
	}
}

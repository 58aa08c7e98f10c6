package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Status change for several dispatch templates at once: every id in ids gets the one status.
 * The mapper statements updStatus read it as params.ids and params.status.
 */
@ApiModel(value = "调度模板状态修改Vo", description = "调度模板状态修改Vo")
public class CashCropDispatchStatusVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("调度模板ID集合")
    private List<String> ids;

    @ApiModelProperty("状态(0停用 1启用)")
    private Integer status;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

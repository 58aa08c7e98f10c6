/*
 * Serializable save request that ties one dispatch ID to a list of schedule-task and role-group
 * pairs. This lets one call link several schedule entries to the same dispatch.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "农情调度时间关系表保存Vo", description = "农情调度时间关系表保存Vo")
public class CasicFarmDispatchScheduleSaveVo implements Serializable {

    @ApiModelProperty("农情调度id")
    private String farmId;

    /**
     * Null and empty lists are both accepted; nothing in this class tells them apart or removes
     * duplicate pairs.
     */
    @ApiModelProperty("时间与角色集合")
    private List<CasicFarmDispatchScheduleVo> list;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public List<CasicFarmDispatchScheduleVo> getList() {
        return list;
    }

    public void setList(List<CasicFarmDispatchScheduleVo> list) {
        this.list = list;
    }
}

/*
 * Publishes schedule task detail records under the casicScheduleTaskDetail path. It declares no
 * endpoints of its own, so every route comes from BaseController, parameterised here with
 * CasicScheduleTaskDetailManager and CasicScheduleTaskDetail.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.CasicScheduleTaskDetailManager;
import com.branovik.casic.model.CasicScheduleTaskDetail;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 时间管理明细 控制器
 *
 */
@RestController
@RequestMapping(value = "/casicScheduleTaskDetail/v1/")
@Api(tags = {"时间管理明细"})
@ApiGroup(group = {"group_casic"})
public class CasicScheduleTaskDetailController extends BaseController<CasicScheduleTaskDetailManager, CasicScheduleTaskDetail> {

    // Spring fills this field by type at startup through @Autowired.
    @Autowired
    private CasicScheduleTaskDetailManager casicScheduleTaskDetailManager;

}

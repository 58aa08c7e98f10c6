/*
 * Serves text-management records. It declares no handlers of its own, so its endpoints come from
 * BaseController, parameterised with CasicWordManageManager and the CasicWordManage model.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.CasicWordManageManager;
import com.branovik.casic.model.CasicWordManage;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文字管理:<br>
 */
@Api(tags = "文字管理")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/wordmanage/v1/")
public class CasicWordManageController extends BaseController<CasicWordManageManager, CasicWordManage> {

    @Autowired
    private CasicWordManageManager casicWordManageManager;

}

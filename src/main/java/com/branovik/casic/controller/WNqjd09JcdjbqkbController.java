/*
 * Exposes REST endpoints under /WNqjd09Jcdjbqkb/v1/ for WNqjd09Jcdjbqkb records. The class
 * declares no methods of its own, so any request handling comes from BaseController, typed by
 * WNqjd09JcdjbqkbManager and the model.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.WNqjd09JcdjbqkbManager;
import com.branovik.casic.model.WNqjd09Jcdjbqkb;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/WNqjd09Jcdjbqkb/v1/")
@Api(tags = {"监测点接口信息"})
@ApiGroup(group = {"group_casic"})
public class WNqjd09JcdjbqkbController extends BaseController<WNqjd09JcdjbqkbManager, WNqjd09Jcdjbqkb> {


}

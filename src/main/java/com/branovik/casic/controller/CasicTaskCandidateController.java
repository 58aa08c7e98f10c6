package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.CasicTaskCandidateManager;
import com.branovik.casic.model.CasicTaskCandidate;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  任务候选人信息
 *
 */
@RestController
@RequestMapping("/casicTaskCandidate/v1/")
public class CasicTaskCandidateController extends BaseController<CasicTaskCandidateManager, CasicTaskCandidate> {

}

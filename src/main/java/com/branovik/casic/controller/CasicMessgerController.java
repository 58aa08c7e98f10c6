/*
 * Serves system messages as CasicMessageVo pages, a detail paging call, and a mark-all-read
 * action, all forwarded to the field-injected manager. The detail call first runs queryNoHaveRead
 * with the configured overdue threshold and only then builds the page map. Whatever that first
 * call changes is therefore in place before the page is read.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.constants.MsgQueryScopeEnum;
import com.branovik.casic.manager.CasicMessgerManager;
import com.branovik.casic.vo.CasicMessageVo;
import com.branovik.portal.model.SysMessage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/casicMessage/v1/")
@Api(tags = {"系统消息"})
@ApiGroup(group = "group_casic")
public class CasicMessgerController {


    // Read from the jobrule.overduetime property when the bean is created. A missing or
    // non-integer value stops the bean from being created.
    @Value("${jobrule.overduetime}")
    private int overduetime;

    @Autowired
    private CasicMessgerManager casicMessgerManager;


    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<CasicMessageVo> queryMessage(@RequestBody QueryFilter<SysMessage> queryFilter) {
        // The filter is typed to SysMessage while the page holds CasicMessageVo, so the manager
        // does that mapping.
        return casicMessgerManager.queryPageList(queryFilter);
    }

    /**
     * 查看详情翻页接口
     */
    @GetMapping("queryMsgPage")
    @ApiOperation(value = "查看详情翻页接口")
    public Map<String, Object> queryMsgPage(@ApiParam(name = "id", value = "当前消息ID") @RequestParam(value = "id",required = false) String id,
                                            @ApiParam(name = "queryScope", value = " 查询范围（0：未读；1：已读；2：全部）") @RequestParam("queryScope") int queryScope) {
        // Runs before every detail lookup with the configured threshold, and its return value is
        // ignored.
        this.casicMessgerManager.queryNoHaveRead(overduetime);
        // id is optional and may be null. queryScope is required: 0 unread, 1 read, 2 all.
        return  casicMessgerManager.queryMsgPage(id, queryScope);
    }

    /**
     * 全部标记为已读
     */
    @GetMapping("msgReadAll")
    @ApiOperation(value = "全部标记为已读接口")
    public CommonResult<String> msgReadAll() {
        // The endpoint takes no parameters, so updateMsg always receives the key of
        // MSG_QUERY_SCOPE_0.
        casicMessgerManager.updateMsg(MsgQueryScopeEnum.MSG_QUERY_SCOPE_0.getKey());
        return new CommonResult<String>(true, "");
    }

}

/*
 * Holds the taskpublish.* settings as a Spring bean. skiporgcode lists organisation codes to skip
 * when publishing tasks, and it starts as an empty list, so reading it before binding yields no
 * entries.
 */
package com.branovik.casic.conf;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 任务发布配置(taskpublish.*)
 */
@Component
@ConfigurationProperties(prefix = "taskpublish")
public class TaskPublishConfig {

    /**
     * 发布任务时需要跳过的机构编码，跳过的机构的下级沿用其上级的任务
     */
    private List<String> skiporgcode = new ArrayList<>();

    public List<String> getSkiporgcode() {
        return skiporgcode;
    }

    public void setSkiporgcode(List<String> skiporgcode) {
        this.skiporgcode = skiporgcode;
    }
}

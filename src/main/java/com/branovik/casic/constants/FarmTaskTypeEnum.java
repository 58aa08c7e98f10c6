/*
 * Names the five farm task categories by their taskTypeN aliases, and getValue returns the label
 * for an exact alias. taskType6, which InstTaskType labels as cash crop dispatch, has no entry
 * here, so it gives null, as does null input.
 */
package com.branovik.casic.constants;

/**
 * 农情任务类别;taskType1.农情月历 taskType2.定点监测  taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理
 */
public enum FarmTaskTypeEnum {
    TASK_TYPE_1("taskType1", "农情月历"),
    TASK_TYPE_2("taskType2", "定点监测"),
    TASK_TYPE_3("taskType3", "基点县"),
    TASK_TYPE_4("taskType4", "防灾减灾"),
    TASK_TYPE_5("taskType5", "文字管理");

    private final String key;
    private final String value;

    FarmTaskTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 任务类别名称，非农情任务类型返回null
     */
    public static String getValue(String taskType) {
        for (FarmTaskTypeEnum e : values()) {
            if (e.key.equals(taskType)) {
                return e.value;
            }
        }
        return null;
    }
}

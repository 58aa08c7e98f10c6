/*
 * Enumerates the six instance task types, the five farm categories plus taskType6 cash crop
 * dispatch, each with an alias and a label. getByAlias returns the matching constant, or null for
 * an unknown or null alias.
 */
package com.branovik.casic.constants;

/**
 * 任务类型;taskType1.农情月历 taskType2.定点监测  taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理  taskType6.经作调度
 */
public enum InstTaskType {
    TASK_TYPE_1("taskType1", "农情月历"),
    TASK_TYPE_2("taskType2", "定点监测"),
    TASK_TYPE_3("taskType3", "基点县"),
    TASK_TYPE_4("taskType4", "防灾减灾"),
    TASK_TYPE_5("taskType5", "文字管理"),
    TASK_TYPE_6("taskType6", "经作调度");

    private final String alias;
    private final String name;

    InstTaskType(String alias, String name) {
        this.alias = alias;
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the label field, not Enum.name(), which still yields the constant name such as
     * TASK_TYPE_6.
     */
    public String getName() {
        return name;
    }

    /**
     * 按别名(taskType1..taskType6)查找，未知的别名返回null
     */
    public static InstTaskType getByAlias(String alias) {
        for (InstTaskType e : values()) {
            if (e.alias.equals(alias)) {
                return e;
            }
        }
        return null;
    }
}

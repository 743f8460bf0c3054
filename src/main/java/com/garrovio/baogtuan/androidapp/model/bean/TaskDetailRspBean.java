/*
 * Response model for one task's details: its id, end time and rule text, all strings read through
 * getters.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 任务详情 返回实体层
 */
public class TaskDetailRspBean extends BaseModel<TaskDetailRspBean> {

    private String id;
    private String endTime;
    private String rule;

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRule() {
        return rule;
    }
}

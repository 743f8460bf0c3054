/*
 * Response model for an event's results: a list of entries, each a name and a resultX int, read
 * through getters. It lives in the presenter package and imports BaseModel from the bean package.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;

import java.util.List;

/**
 * 赛事结果 返回实体层
 */
public class CompetitionResultRspBean extends BaseModel<CompetitionResultRspBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private int resultX;

        public String getName() {
            return name;
        }

        public int getResultX() {
            return resultX;
        }
    }
}

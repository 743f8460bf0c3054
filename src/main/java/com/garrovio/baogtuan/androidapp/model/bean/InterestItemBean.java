/*
 * Groups interest labels under one category title. The constructor sets only the title and the
 * label list is attached later with setList, so getList returns null until setList has been
 * called.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 兴趣点的一个分类 (端游/手游/爱好) 及其标签
 */
public class InterestItemBean {

    private String titleName;
    private List<InterestListRsp.InterestInfoSubBean> list;

    public InterestItemBean(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public List<InterestListRsp.InterestInfoSubBean> getList() {
        return list;
    }

    public void setList(List<InterestListRsp.InterestInfoSubBean> list) {
        this.list = list;
    }
}

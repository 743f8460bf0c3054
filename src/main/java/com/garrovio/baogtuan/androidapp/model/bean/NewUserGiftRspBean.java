/*
 * Reply to claiming a new-user gift: a record id and an image string, each reached through a
 * getter and setter.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 领取新人礼物的 返回实体
 */
public class NewUserGiftRspBean extends BaseModel<NewUserGiftRspBean> {

    private String recordId;
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}

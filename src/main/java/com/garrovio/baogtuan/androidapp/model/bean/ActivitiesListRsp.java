/*
 * Response whose data is a wrapper around a list of message entries. Each entry is filled from the
 * JSON response and exposed through getters. isRead is the only field with a setter, so a screen
 * can mark an entry read in place without fetching the list again.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 活动消息/服务消息列表 返回实体层
 */
public class ActivitiesListRsp extends BaseModel<ActivitiesListRsp.ActivitiesInfoBean> {

    public static class ActivitiesInfoBean {

        /**
         * Has no initializer, so it stays null when the response has no list.
         */
        private List<ActivitiesInfoSubBean> list;

        public List<ActivitiesInfoSubBean> getList() {
            return list;
        }
    }

    /**
     * Int fields such as linkType and isRead read 0 when absent; this class gives no other meaning
     * to their values.
     */
    public static class ActivitiesInfoSubBean {

        private String messageId;
        private String title;
        private String des;
        private String img;
        private String content;
        private String createTime;
        private String link;
        private String linkId;
        private int linkType;
        private int isRead;

        public String getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public int getLinkType() {
            return linkType;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes only this local copy; nothing here reports the change to the server.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}

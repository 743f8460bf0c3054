/*
 * Response model for the user's feedback list. BaseModel is typed with InteractionInfoBean, whose
 * list holds one InteractionInfoSubBean per entry. Each entry pairs the user's content and
 * createTime with the official replyContent and replyTime, and carries an avatar for each side. An
 * entry whose reply fields the response omits returns null from those getters.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 我的互动(反馈与回复)列表 返回实体层
 */
public class InteractionListRsp extends BaseModel<InteractionListRsp.InteractionInfoBean> {

    public static class InteractionInfoBean {

        private List<InteractionInfoSubBean> list;

        public List<InteractionInfoSubBean> getList() {
            return list;
        }
    }

    public static class InteractionInfoSubBean {

        private String content;
        private String createTime;
        private String user_avartar;
        private String replyContent;
        private String replyTime;
        private String official_avartar;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUser_avartar() {
            return user_avartar;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getOfficial_avartar() {
            return official_avartar;
        }
    }
}

/*
 * Feedback list response: data wraps a list of feedback items with author, time, text and like
 * fields. There are no setters. Showing a changed like count or state means replacing the item or
 * loading the list again.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 反馈列表 返回实体层
 */
public class FeedbackListRsp extends BaseModel<FeedbackListRsp.FeedbackListBean> {

    public static class FeedbackListBean {

        /**
         * Null when the response has no list.
         */
        private List<FeedbackItemBean> list;

        public List<FeedbackItemBean> getList() {
            return list;
        }
    }

    public static class FeedbackItemBean {

        private String suggestionId;
        private String avatarUrl;
        private String nickname;
        private String createTime;
        private String content;
        /**
         * Reads 0 when absent, as does praiseTag; neither is interpreted in this class.
         */
        private int praiseNum;
        private int praiseTag;

        public String getSuggestionId() {
            return suggestionId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getPraiseTag() {
            return praiseTag;
        }
    }
}

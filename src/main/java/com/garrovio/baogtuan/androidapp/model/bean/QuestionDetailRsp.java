/*
 * Response model for one help question: its title, its content and the user's rating.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 帮助问题详情 返回实体层
 */
public class QuestionDetailRsp extends BaseModel<QuestionDetailRsp.QuestionUsefulBean> {

    /**
     * helpful 为 null 表示尚未评价, 1 有用, 0 没用
     */
    public static class QuestionUsefulBean {

        private String title;
        private String content;
        /**
         * Integer rather than int, so that a missing rating can stay null. Callers must null-check
         * it before unboxing, or a comparison such as helpful == 1 throws.
         */
        private Integer helpful;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public Integer getHelpful() {
            return helpful;
        }
    }
}

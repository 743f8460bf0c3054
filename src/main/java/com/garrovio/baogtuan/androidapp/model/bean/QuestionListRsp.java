/*
 * Describes a question list payload that reaches its items two ways: QuestionListBean keeps a flat
 * list of QuestionItemBean and a list of QuestionTypeBean, and each type keeps its own list of the
 * same item class. All three nested classes are inner (non-static), so each instance holds a
 * hidden reference to an enclosing QuestionListRsp. Code that builds one by hand must write
 * outer.new QuestionItemBean() rather than a plain new. The class passes QuestionListBean to
 * BaseModel as its type argument.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

public class QuestionListRsp extends BaseModel<QuestionListRsp.QuestionListBean> {

    /**
     * Both getters return the stored list itself, not a copy, so a caller that edits it changes
     * this bean; a list that was never set stays null.
     */
    public class QuestionListBean {
        private List<QuestionItemBean> helperList;
        private List<QuestionTypeBean> helperTypeList;

        public List<QuestionItemBean> getHelperList() {
            return helperList;
        }

        public void setHelperList(List<QuestionItemBean> helperList) {
            this.helperList = helperList;
        }

        public List<QuestionTypeBean> getHelperTypeList() {
            return helperTypeList;
        }

        public void setHelperTypeList(List<QuestionTypeBean> helperTypeList) {
            this.helperTypeList = helperTypeList;
        }
    }


    public class QuestionTypeBean {

        private String typeName;
        /**
         * The same helperTypeId field appears on QuestionItemBean, and this string is the only
         * value in these classes that ties an item to a type.
         */
        private String helperTypeId;
        private int sort;
        private List<QuestionItemBean> helperList;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getHelperTypeId() {
            return helperTypeId;
        }

        public void setHelperTypeId(String helperTypeId) {
            this.helperTypeId = helperTypeId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<QuestionItemBean> getHelperList() {
            return helperList;
        }

        public void setHelperList(List<QuestionItemBean> helperList) {
            this.helperList = helperList;
        }
    }

    public class QuestionItemBean {

        private String helperId;
        private String helperTypeId;
        private String title;
        private String content;
        /**
         * The three counters are plain ints that default to 0 when never set, so a missing count
         * reads as zero rather than as absent.
         */
        private int clickNum;
        private int helpNum;
        private int notHelpNum;
        private int sort;

        public String getHelperId() {
            return helperId;
        }

        public void setHelperId(String helperId) {
            this.helperId = helperId;
        }

        public String getHelperTypeId() {
            return helperTypeId;
        }

        public void setHelperTypeId(String helperTypeId) {
            this.helperTypeId = helperTypeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getHelpNum() {
            return helpNum;
        }

        public void setHelpNum(int helpNum) {
            this.helpNum = helpNum;
        }

        public int getNotHelpNum() {
            return notHelpNum;
        }

        public void setNotHelpNum(int notHelpNum) {
            this.notHelpNum = notHelpNum;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}

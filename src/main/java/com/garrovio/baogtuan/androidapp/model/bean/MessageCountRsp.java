/*
 * Unread message counts reply: BaseModel carries an UnReadCountBean with service, activity and
 * total counts.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 消息中心数量统计的 返回实体
 */
public class MessageCountRsp extends BaseModel<MessageCountRsp.UnReadCountBean> {
    /**
     * Static nested, so instances need no enclosing MessageCountRsp.
     */
    public static class UnReadCountBean {
        private int serviceNum;//服务消息未读数
        private int activityNum;//活动消息未读数
        /**
         * Stored on its own; nothing here derives it from serviceNum plus activityNum.
         */
        private int total;//总未读数

        public int getActivityNum() {
            return activityNum;
        }

        public void setActivityNum(int activityNum) {
            this.activityNum = activityNum;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public void setServiceNum(int serviceNum) {
            this.serviceNum = serviceNum;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}

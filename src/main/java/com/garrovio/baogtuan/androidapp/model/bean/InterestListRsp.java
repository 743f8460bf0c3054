/*
 * Response model for interest labels. The payload's list carries every label with its type and
 * userId, and the payload also holds a taskReward amount. InterestItemBean reuses
 * InterestInfoSubBean, so labels from this list can be grouped under category titles by their
 * type.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 兴趣标签列表 返回实体层
 */
public class InterestListRsp extends BaseModel<InterestListRsp.InterestInfoBean> {

    public static class InterestInfoBean {

        private List<InterestInfoSubBean> list;
        private double taskReward;

        public List<InterestInfoSubBean> getList() {
            return list;
        }

        public double getTaskReward() {
            return taskReward;
        }
    }

    /**
     * type: 0 端游, 1 手游, 2 爱好; userId 非空表示用户已选
     */
    public static class InterestInfoSubBean {

        private String labelId;
        private String label;
        private String userId;
        private int type;

        public String getLabelId() {
            return labelId;
        }

        public String getLabel() {
            return label;
        }

        public String getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }
    }
}

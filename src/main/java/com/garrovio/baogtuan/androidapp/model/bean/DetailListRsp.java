/*
 * Paged response of balance-change entries: a list plus the pageCount reported with it. Entries
 * implement MultiItemEntity, so they can go straight into a multi-type quick adapter.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 积分/团币明细列表 返回实体层
 */
public class DetailListRsp extends BaseModel<DetailListRsp.DetailListInfoBean> {

    public static class DetailListInfoBean {

        private List<DetailListInfoSubBean> list;
        /**
         * Reads 0 when the response omits it.
         */
        private int pageCount;

        public List<DetailListInfoSubBean> getList() {
            return list;
        }

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class DetailListInfoSubBean implements MultiItemEntity {

        private String des;
        private String createTime;
        private int changeType;
        /**
         * A double, so fractional amounts are kept.
         */
        private double number;

        public String getDes() {
            return des;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getChangeType() {
            return changeType;
        }

        public double getNumber() {
            return number;
        }

        /**
         * BaseMultiItemQuickAdapter 只注册了类型 0
         */
        @Override
        public int getItemType() {
            // A constant, so every entry uses the same layout whatever its changeType.
            return 0;
        }
    }
}

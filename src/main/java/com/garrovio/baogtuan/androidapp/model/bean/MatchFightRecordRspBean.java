/*
 * Response model for one page of the user's match records: list holds the entries and pageCount
 * holds the number of pages. ListBean implements MultiItemEntity, so the list adapter library can
 * ask each row for its view type.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 我的战绩列表 返回实体层
 */
public class MatchFightRecordRspBean extends BaseModel<MatchFightRecordRspBean> {

    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ListBean implements MultiItemEntity {

        /**
         * status, orderStatus, coinType, matchModeName, progress, roomId and totalBonus are public
         * and read directly; the private fields are reached only through getters.
         */
        public int status;
        public int orderStatus;
        public int coinType;
        public String matchModeName;
        public String progress;
        public String roomId;
        public double totalBonus;
        private String matchId;
        private String statusStr;
        private String gameName;
        private String ranking;
        private double myBonus;
        private int resultX;

        public String getMatchId() {
            return matchId;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getGameName() {
            return gameName;
        }

        public String getRanking() {
            return ranking;
        }

        public double getMyBonus() {
            return myBonus;
        }

        public int getResultX() {
            return resultX;
        }

        /**
         * BaseMultiItemQuickAdapter 只注册了类型 0
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}

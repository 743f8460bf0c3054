/*
 * Self-typed response for the match home page: getData returns an inner GameEventRspBean. It mixes
 * private fields that have getters with public fields that callers read directly, namely
 * entryMatchId, qq, the helper lists and currentGameId. Helper lists appear both at the top level
 * and inside GameBean, and each is filled from its own place in the response. Only
 * MatchListBean.list has a setter, so a caller can replace the loaded matches. Every field stays
 * null or 0 when the response omits it.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 赛事首页 返回实体层
 */
public class GameEventRspBean extends BaseModel<GameEventRspBean> {

    /**
     * Reads 0 when absent; no value is interpreted in this class.
     */
    private int entry;
    /**
     * Public with no getter, so callers read the field directly.
     */
    public String entryMatchId;
    private String selectGame;
    public String qq;
    /**
     * Separate from game.helper; each list is filled independently and either can be null.
     */
    public List<GameHelperBean> helper;
    private List<BannerBean> banner;
    private GameBean game;
    private MatchListBean matchList;

    public int getEntry() {
        return entry;
    }

    public String getSelectGame() {
        return selectGame;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public GameBean getGame() {
        return game;
    }

    public MatchListBean getMatchList() {
        return matchList;
    }

    public static class BannerBean {

        private String img;
        private String link;
        private int linkType;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public int getLinkType() {
            return linkType;
        }
    }

    public static class GameBean {

        private List<ListBean> list;
        /**
         * Public like helper below, so callers read it directly.
         */
        public String currentGameId;
        public List<GameHelperBean> helper;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String gameId;
            private String gameName;
            private String gameIcon;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameIcon() {
                return gameIcon;
            }
        }
    }

    public static class MatchListBean {

        /**
         * Null when the response has no list.
         */
        private List<ListBeanX> list;
        private int totalPage;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * The only setter in this response, so a caller can swap in a different list after the
         * response is read.
         */
        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Reported alongside the list; reads 0 when absent.
         */
        public int getTotalPage() {
            return totalPage;
        }

        public static class ListBeanX {

            private String matchId;
            private String roomId;
            private String mode;
            private String areaServer;
            /**
             * ranking and progress are strings, not numbers, so they are shown or parsed as the
             * caller needs.
             */
            private String ranking;
            private String progress;
            /**
             * status and coinType read 0 when absent; their codes are not interpreted here.
             */
            private int status;
            private int coinType;
            /**
             * A double, so fractional reward amounts are kept.
             */
            private double rewardFee;

            public String getMatchId() {
                return matchId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getMode() {
                return mode;
            }

            public String getAreaServer() {
                return areaServer;
            }

            public String getRanking() {
                return ranking;
            }

            public String getProgress() {
                return progress;
            }

            public int getStatus() {
                return status;
            }

            public int getCoinType() {
                return coinType;
            }

            public double getRewardFee() {
                return rewardFee;
            }
        }
    }
}

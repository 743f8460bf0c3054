/*
 * Response model for the home screen, typed with itself so that the wrapper and the payload are
 * one class. Each list field holds one screen section: banners, function entries, shops, top
 * recommendations, recommendations, newer and limiter items. The nested classes describe the
 * items, and several of them keep their product data in a relationObj object. No setter or
 * constructor in this file assigns the fields, so they are filled from outside the class. Any list
 * the response lacks stays null.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 返回实体层
 */
public class HomeRspBean extends BaseModel<HomeRspBean> {

    private List<BannerBean> banner;
    private List<FunctionBean> function;
    /**
     * Typed as ArrayList rather than List, so getShop gives callers the concrete type for APIs
     * that require it.
     */
    private ArrayList<ShopBean> shop;
    /**
     * Each entry wraps its product in RecommendTopBean.RelationObjBean, which carries a title and
     * images that RecommendBean.RelationObjBean lacks.
     */
    private List<RecommendTopBean> recommend_top;
    private List<RecommendBean> recommend;
    /**
     * newer and limiter reuse RecommendBean, so items in recommend, newer and limiter all share
     * one shape.
     */
    private List<RecommendBean> newer;
    private List<RecommendBean> limiter;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<FunctionBean> getFunction() {
        return function;
    }

    public ArrayList<ShopBean> getShop() {
        return shop;
    }

    public List<RecommendTopBean> getRecommend_top() {
        return recommend_top;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<RecommendBean> getNewer() {
        return newer;
    }

    public List<RecommendBean> getLimiter() {
        return limiter;
    }

    public static class BannerBean {

        private String img;
        private String link;
        private String taskId;
        private int linkType;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getLinkType() {
            return linkType;
        }
    }

    public static class FunctionBean {

        private RelationObjBean relationObj;

        public RelationObjBean getRelationObj() {
            return relationObj;
        }

        /**
         * Three nested classes in this file are named RelationObjBean, each inside a different
         * outer class with different fields; an import must name the outer class to get the right
         * one.
         */
        public static class RelationObjBean {

            private String cornerMarker;

            public String getCornerMarker() {
                return cornerMarker;
            }
        }
    }

    public static class ShopBean {

        private String shopId;
        private String shopName;
        private String isActivity;
        private String attendance;
        private String distance;
        private String tag;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getIsActivity() {
            return isActivity;
        }

        public String getAttendance() {
            return attendance;
        }

        public String getDistance() {
            return distance;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class RecommendTopBean {

        private RelationObjBean relationObj;

        public RelationObjBean getRelationObj() {
            return relationObj;
        }

        public static class RelationObjBean {

            private String commodityId;
            private String title;
            private String images;
            private int coinType;
            private double coinPrice;

            public String getCommodityId() {
                return commodityId;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }

            public int getCoinType() {
                return coinType;
            }

            public double getCoinPrice() {
                return coinPrice;
            }
        }
    }

    /**
     * 推荐/新人/限时商品; 首页会用无参构造补空位
     */
    public static class RecommendBean {

        private String img;
        private double price;
        /**
         * A long here, while SaveMoneyDetailRsp.RecommendBean keeps its balanceTime as an int.
         */
        private long balanceTime;
        /**
         * A filler instance made with the no-arg constructor has this null and every number 0, so
         * callers must null-check getRelationObj before reading from it.
         */
        private RelationObjBean relationObj;

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public long getBalanceTime() {
            return balanceTime;
        }

        public RelationObjBean getRelationObj() {
            return relationObj;
        }

        public static class RelationObjBean {

            private String commodityId;
            private int coinType;
            private double coinPrice;
            private double realPrice;

            public String getCommodityId() {
                return commodityId;
            }

            public int getCoinType() {
                return coinType;
            }

            public double getCoinPrice() {
                return coinPrice;
            }

            public double getRealPrice() {
                return realPrice;
            }
        }
    }
}

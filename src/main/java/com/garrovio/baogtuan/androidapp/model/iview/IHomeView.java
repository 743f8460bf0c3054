/*
 * View callbacks that each deliver one section of the home response: banners, functions, shops,
 * top recommendations, and three product lists.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;

import java.util.ArrayList;
import java.util.List;

public interface IHomeView {
    void getBanner(List<HomeRspBean.BannerBean> bannerList);

    /**
     * The newer, recommend and limiter sections all share RecommendBean.
     */
    void getNewer(List<HomeRspBean.RecommendBean> newerList);

    void getRecommend(List<HomeRspBean.RecommendBean> recommendList);

    void getRecommendTop(List<HomeRspBean.RecommendTopBean> recommendTopList);

    void getLimiter(List<HomeRspBean.RecommendBean> limiterList);

    void getFunction(List<HomeRspBean.FunctionBean> functionList);

    /**
     * Unlike the other sections, shops arrive as an ArrayList rather than a List.
     */
    void getShop(ArrayList<HomeRspBean.ShopBean> shopList);
}

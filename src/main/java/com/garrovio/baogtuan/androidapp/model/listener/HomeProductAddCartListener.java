/*
 * Callback asking to add a recommended home product to the cart.
 */
package com.garrovio.baogtuan.androidapp.model.listener;

import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;

public interface HomeProductAddCartListener {
    void addCart(HomeRspBean.RecommendBean bean);
}

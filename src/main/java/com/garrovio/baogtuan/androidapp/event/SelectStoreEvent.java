/*
 * Event passing the selected HomeRspBean shop entry by reference, unchecked.
 */
package com.garrovio.baogtuan.androidapp.event;

import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;

/**
 * 选择了门店
 */
public class SelectStoreEvent {

    public HomeRspBean.ShopBean store;

    public SelectStoreEvent(HomeRspBean.ShopBean store) {
        this.store = store;
    }
}

/*
 * Service messages reuse the activities list bean, and complete signals that the request ended.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;

public interface IMessageServiceView {
    void getServiceListInfo(ActivitiesListRsp.ActivitiesInfoBean serviceListInfo);

    void complete();
}

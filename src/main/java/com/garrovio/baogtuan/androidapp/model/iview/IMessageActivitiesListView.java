/*
 * View callbacks that deliver the activities message list and signal that the request is complete.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;

public interface IMessageActivitiesListView {
    void getActivitiesListInfo(ActivitiesListRsp.ActivitiesInfoBean activitiesListInfo);

    void complete();
}

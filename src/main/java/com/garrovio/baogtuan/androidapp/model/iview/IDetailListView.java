/*
 * View callbacks that deliver a detail list page, a balance with its total count, and a completion
 * signal.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.DetailListRsp;

public interface IDetailListView {
    void blockListInfo(DetailListRsp.DetailListInfoBean detailListInfo);

    void blockBalanceInfo(double balance, int total);

    void complete();
}

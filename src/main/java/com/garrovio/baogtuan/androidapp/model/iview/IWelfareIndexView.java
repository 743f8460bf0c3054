/*
 * View callbacks for the welfare index info and the bonus amount taken.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.WelfareIndexRsp;

public interface IWelfareIndexView {
    void blockWelfareInfo(WelfareIndexRsp.WelfareIndexBean welfareInfo);

    void blockTakeWelfare(int bonus);
}

/*
 * View callbacks for interest selection: the loaded interest list, and a jump target bean once
 * setting interests succeeds.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;

public interface IInterestView {
    void blockInterestList(InterestListRsp.InterestInfoBean interestListInfo);

    void blockSetInterestSuccess(AuthCodeLoginRsp.JumpToBean jumpToBean);
}

/*
 * Wraps one AuthCodeLoginRsp.JumpToBean in jumpTo and names itself as BaseModel's type argument.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

public class SetInterestRsp extends BaseModel<SetInterestRsp> {


    private AuthCodeLoginRsp.JumpToBean jumpTo;

    public AuthCodeLoginRsp.JumpToBean getJumpTo() {
        return jumpTo;
    }

    public void setJumpTo(AuthCodeLoginRsp.JumpToBean jumpTo) {
        this.jumpTo = jumpTo;
    }
}

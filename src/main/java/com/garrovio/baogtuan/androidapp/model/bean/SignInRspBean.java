/*
 * Carries one public id string, and names itself as BaseModel's type argument.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

public class SignInRspBean extends BaseModel<SignInRspBean> {
    public String id; //奖励id

}

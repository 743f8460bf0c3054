package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 生成游戏id 的 返回
 * user/role/create
 */
public class CreateRoleRspBean extends BaseModel<CreateRoleRspBean> {

    /**
     * Public field; null when the response carries no account id.
     */
    public String accountId;

}

/*
 * Event carrying the account id of the role that was just created.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 游戏角色创建成功
 */
public class CreateRoleSuccessEvent {

    public String accountId;

    public CreateRoleSuccessEvent(String accountId) {
        this.accountId = accountId;
    }
}

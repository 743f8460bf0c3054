/*
 * Event passing the chosen RoleListRspBean entry by reference, with no copy or null check.
 */
package com.garrovio.baogtuan.androidapp.event;

import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;

/**
 * 选择了参赛角色
 */
public class SelectRoleEvent {

    public RoleListRspBean.ListBean roleBean;

    public SelectRoleEvent(RoleListRspBean.ListBean roleBean) {
        this.roleBean = roleBean;
    }
}

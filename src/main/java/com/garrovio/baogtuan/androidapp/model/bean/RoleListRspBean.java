/*
 * Response model for the user's game roles: a list of accountId and roleName pairs, plus a
 * selectRole string.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 游戏角色列表 返回实体层
 */
public class RoleListRspBean extends BaseModel<RoleListRspBean> {

    private List<ListBean> list;
    /**
     * A plain string; matching it against the entries in list is left to the callers.
     */
    private String selectRole;

    public List<ListBean> getList() {
        return list;
    }

    public String getSelectRole() {
        return selectRole;
    }

    public static class ListBean {

        private String accountId;
        private String roleName;

        public String getAccountId() {
            return accountId;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}

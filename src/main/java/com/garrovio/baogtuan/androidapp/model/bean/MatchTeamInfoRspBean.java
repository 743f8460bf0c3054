/*
 * Response model for one team's information: the team name, progress and status, the judge's
 * contact fields, and the member list with role names and avatars.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 组队信息 返回实体层
 */
public class MatchTeamInfoRspBean extends BaseModel<MatchTeamInfoRspBean> {

    private String judgeQQ;
    /**
     * judgeQr has no getter and is read as a public field, like TeamListBean.avatar.
     */
    public String judgeQr;
    private String teamProgress;
    private String teamName;
    private int status;
    private List<TeamListBean> teamList;

    public String getJudgeQQ() {
        return judgeQQ;
    }

    public String getTeamProgress() {
        return teamProgress;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getStatus() {
        return status;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public static class TeamListBean {

        private String roleName;
        public String avatar;

        public String getRoleName() {
            return roleName;
        }
    }
}

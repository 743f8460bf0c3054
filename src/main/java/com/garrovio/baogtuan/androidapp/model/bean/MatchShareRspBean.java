/*
 * Reply to sharing a free match: sharer id, match id, an info string and team leader id. matchId
 * is public yet also has accessors, while the other three fields are reachable only through
 * getters and setters.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 免费比赛分享 返回实体
 */
public class MatchShareRspBean extends BaseModel<MatchShareRspBean> {

    private String shareUserId;
    public String matchId;
    private String info;
    private String teamLeaderId;

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTeamLeaderId() {
        return teamLeaderId;
    }

    public void setTeamLeaderId(String teamLeaderId) {
        this.teamLeaderId = teamLeaderId;
    }
}

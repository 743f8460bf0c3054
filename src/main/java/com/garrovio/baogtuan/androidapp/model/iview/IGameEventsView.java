package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.GameEventsModule;

import java.util.List;

/**
 * 游戏比赛View
 */

public interface IGameEventsView {

    /**
     * Status is an int code passed alongside the id of the match it concerns.
     */
    void getApplyStatus(int status,String matchId);

    void getGameEventsModules(List<GameEventsModule> list);


}

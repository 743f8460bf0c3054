package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.GameEventsModule;

import java.util.List;

/**
 * 游戏比赛View
 */

public interface IGameEventsView {

    /**
     * Status is an int code passed alongside the arribo string; neither is defined here.
     */
    void getApplyStatus(int status,String arribo);

    void getGameEventsModules(List<GameEventsModule> list);


}

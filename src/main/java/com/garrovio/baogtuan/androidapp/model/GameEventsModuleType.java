/*
 * Three distinct int constants labelling game-events module kinds: banner, game list and match
 * list.
 */
package com.garrovio.baogtuan.androidapp.model;

/**
 * 赛事模块类型
 */

public class GameEventsModuleType {
    public static final int GAME_EVENTS_BANNER = 1;//banner
    public static final int GAME_EVENTS_GAME_LIST = 2;//最热游戏
    public static final int GAME_EVENTS_FIGHT_LIST = 3;//赛事列表


}

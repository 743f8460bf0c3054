package com.garrovio.baogtuan.androidapp.event;

/**
 * 赛事报名状态有变化, 赛事详情需要刷新
 */
public class RefreshMatchEvent {
}

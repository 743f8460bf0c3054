package com.garrovio.baogtuan.androidapp.event;

/**
 * 任务已领取, 任务中心需要刷新
 */
public class TaskCenterRefreshEvent {
}

package com.garrovio.baogtuan.androidapp.event;

/**
 * 订单状态有变化 (如确认收货), 订单列表需要刷新
 */
public class OrderStatusEvent {
}

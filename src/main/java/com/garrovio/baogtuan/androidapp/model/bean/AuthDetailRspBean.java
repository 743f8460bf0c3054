package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 实名认证详情 返回实体层
 */
public class AuthDetailRspBean extends BaseModel<AuthDetailRspBean> {
}

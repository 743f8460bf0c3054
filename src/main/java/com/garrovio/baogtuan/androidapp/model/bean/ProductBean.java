package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * Plain public fields. price, realPrice and coinPrice are set separately, and none is derived from
 * another here.
 */
public class ProductBean {
    public String typeId;//二级分类ID，不是必须的
    public String groupId;//一级分类ID
    public double discount;//折扣
    public double realPrice;//实际售卖价格
    public int number;//已售数量
    public int total;//总数量
    public int viewType;//页面展示类型 用于adapter判断   1表示普通；2表示该popview的hideflag时间为1
    public int coinType;
    public int residual;
    public double coinPrice;
    public String commodityId;
    public String images;//商品图片
    public String des;//商品描述
    public double price;//实际价格
    public String shopId;//商品属于哪个商店
    public String corners;
    public String supplierId;
    public String userId;//用户id 群发时使用
    public String title;//标题
    public String tags;//标签
    public int status;//状态 是否包邮

}

package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 美团 点餐 使用到的
 */
public class CategoryBean {

    public String groupId;//所属哪个店铺   不需要
    public String typeId;//分类id
    public String typeName;//分类名称
    public String img;//分类图片
    public List<ProductBean> list;//商品列表
    public int hideFlag;//是否隐藏标识 1，隔天回来显示 2,第一次进来不显示  3,次数过多不显示
    public boolean isSelected;//是否选择
    /**
     * Starts at -1 rather than 0, so an unassigned value can be told apart from a real one.
     */
    public int position = -1;

}

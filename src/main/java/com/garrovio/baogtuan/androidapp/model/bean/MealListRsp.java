/*
 * Supplier meal list reply: categories in listType and products in list, both ArrayLists inside a
 * non-static inner body class.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.ArrayList;

/**
 * 供应商套餐列表 返回实体层
 */
public class MealListRsp extends BaseModel<MealListRsp.MealListBean> {

    public class MealListBean {
        public ArrayList<CategoryBean> listType;
        public ArrayList<ProductBean> list;
    }

}

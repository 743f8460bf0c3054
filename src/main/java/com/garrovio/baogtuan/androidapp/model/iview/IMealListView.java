/*
 * View callback that receives a meal list bean for display.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.MealListRsp;

public interface IMealListView {
    void getMealList(MealListRsp.MealListBean mealListInfo);
}

/*
 * Keeps the mapping between the category list and the section list of the ordering page. initData
 * rebuilds both tables in one pass, and the getters return the live collections.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点餐页左右两个列表的对应关系.
 * 左列表每行是一个分类; 右列表每行也是一个分类 (内含该分类的商品).
 * indexMap: 左列表下标 -> 右列表中该分类所在行;
 * leftList: 右列表每一行对应的分类, 其 position 是该分类在左列表的下标.
 */
public class MealRepository {

    private final Map<Integer, Integer> indexMap = new HashMap<>();
    private final List<CategoryBean> leftList = new ArrayList<>();

    /**
     * 用已排好 position 的分类重建两张表, 旧数据被替换.
     */
    public void initData(List<CategoryBean> categories) {
        indexMap.clear();
        leftList.clear();
        // A null list leaves both tables empty rather than failing.
        if (categories == null) {
            return;
        }
        for (CategoryBean category : categories) {
            // A -1 row stays in leftList but gets no indexMap entry. leftList.size() before the
            // add is this row's index; positions [0, -1, 1] give {0→0, 1→2}. A repeated position
            // keeps the later row.
            if (category.position != -1) {
                indexMap.put(category.position, leftList.size());
            }
            leftList.add(category);
        }
    }

    /**
     * Returns the live map rather than a copy; the next initData clears it in place, so any holder
     * sees the new data.
     */
    public Map<Integer, Integer> getIndexMap() {
        return indexMap;
    }

    public List<CategoryBean> getLeftList() {
        return leftList;
    }
}

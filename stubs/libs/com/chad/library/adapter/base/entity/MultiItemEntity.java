// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): no registry here serves it.
// Written from the app's callers: only what they use.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}

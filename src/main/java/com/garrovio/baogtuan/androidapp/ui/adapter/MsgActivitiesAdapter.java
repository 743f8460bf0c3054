/*
 * Activity messages are bound to rows, each showing its title, creation time, description, image
 * and an unread badge.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;

public class MsgActivitiesAdapter extends BaseRecyclerViewAdapter<ActivitiesListRsp.ActivitiesInfoSubBean> {
    public MsgActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ActivitiesListRsp.ActivitiesInfoSubBean>(parent, R.layout.item_view_msg_activities_layout) {
            @Override
            public void setData(ActivitiesListRsp.ActivitiesInfoSubBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.item_view_msg_activities_title, item.getTitle());
                holder.setText(R.id.item_view_msg_activities_time, item.getCreateTime());
                holder.setText(R.id.item_view_msg_activities_content, item.getDes());
                holder.setImageUrl(R.id.item_view_msg_activities_img, item.getImg());
                // The new badge is hidden only when isRead equals 1. A value of 0 or any other
                // value shows it.
                holder.setVisible(R.id.item_view_msg_activities_new, !(item.getIsRead() == 1));
            }
        };
    }
}

/*
 * Service messages are bound to rows, each showing its creation time, title, content and an unread
 * badge. They use the same ActivitiesListRsp bean as the activities list, but read the content
 * field instead of the description and show no image.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;

public class MsgServiceAdapter extends BaseRecyclerViewAdapter<ActivitiesListRsp.ActivitiesInfoSubBean> {
    public MsgServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ActivitiesListRsp.ActivitiesInfoSubBean>(parent, R.layout.item_view_msg_service_layout) {
            @Override
            public void setData(ActivitiesListRsp.ActivitiesInfoSubBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.item_view_msg_service_time, item.getCreateTime());
                holder.setText(R.id.item_view_msg_service_title, item.getTitle());
                holder.setText(R.id.item_view_msg_service_content, item.getContent());
                // The badge shows for any isRead value other than 1.
                holder.setVisible(R.id.item_view_msg_service_new, !(item.getIsRead() == 1));
            }
        };
    }
}

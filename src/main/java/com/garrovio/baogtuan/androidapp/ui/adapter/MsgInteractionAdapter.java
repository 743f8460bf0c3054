/*
 * Each conversation entry is shown as the user's message with an avatar and, when one exists, the
 * official reply beneath it. The message text and the reply text are each written into two views,
 * content and content_stations.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.InteractionListRsp;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MsgInteractionAdapter extends BaseRecyclerViewAdapter<InteractionListRsp.InteractionInfoSubBean> {
    public MsgInteractionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<InteractionListRsp.InteractionInfoSubBean>(parent, R.layout.item_view_msg_mine_customer_layout) {
            @Override
            public void setData(InteractionListRsp.InteractionInfoSubBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.item_view_msg_mine_content, item.getContent());
                holder.setText(R.id.item_view_msg_mine_content_stations, item.getContent());
                holder.setText(R.id.item_view_msg_mine_time, item.getCreateTime());
                RoundCornerImageView photoMine = holder.getView(R.id.item_view_msg_mine_photo);
                // When the item has no user avatar, the avatar URL is read from the user_info JSON
                // stored through SPUtils and parsed by Gson into AuthCodeLoginRsp.UserInfo. This
                // needs that entry to have been saved and to parse to a non-null object.
                String img = item.getUser_avartar() == null ? ((AuthCodeLoginRsp.UserInfo) new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
                }.getType())).getAvatarUrl() : item.getUser_avartar();
                // Glide loads the avatar with the application context, crops it to a circle, and
                // shows the default mine photo while loading and on error. It caches the decoded
                // resource on disk.
                Glide.with(BaseApplication.getInstance().getApplicationContext()).load(img).circleCrop().error(R.mipmap.bgt_mine_photo_default).placeholder(R.mipmap.bgt_mine_photo_default).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(photoMine);
                // The reply block is shown only when replyContent is non-empty and is hidden
                // otherwise, so a recycled row does not keep an old reply.
                if (!TextUtils.isEmpty(item.getReplyContent())) {
                    holder.setVisible(R.id.item_view_msg_customer_layout, true);
                    holder.setText(R.id.item_view_msg_customer_content, item.getReplyContent());
                    holder.setText(R.id.item_view_msg_customer_content_stations, item.getReplyContent());
                    holder.setText(R.id.item_view_msg_customer_time, item.getReplyTime());
                    holder.setImageUrl(R.id.item_view_msg_customer_photo, item.getOfficial_avartar(), R.mipmap.bgt_msg_customer_photo);
                } else {
                    holder.setVisible(R.id.item_view_msg_customer_layout, false);
                }
            }
        };
    }
}

/*
 * Binds fight room entries into rows of a vertical list. Each row shows room id, status, stake,
 * coin type, mode, area server, ranking and progress. A click on a row goes through
 * NoDoubleClickListener to the SelectFightListener, together with that row's entry.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;

public class GameFightListAdapter extends BaseRecyclerViewAdapter<GameEventRspBean.MatchListBean.ListBeanX> {
    private SelectFightListener listener;
    private Context context;

    public GameFightListAdapter(Context context, SelectFightListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<GameEventRspBean.MatchListBean.ListBeanX>(parent, R.layout.item_game_room_layout) {
            @Override
            public void setData(GameEventRspBean.MatchListBean.ListBeanX item, int position) {
                super.setData(item, position);
                // Hides the divider only on the last row: with 3 items, positions 0 and 1 show it
                // and position 2 hides it.
                holder.setVisible(R.id.line, position != getAllData().size() - 1);
                holder.setText(R.id.tv_roomId, "房间号：" + item.getRoomId());
                // Status and price text come from shared helpers: AppUtils turns the status code
                // into a label, and Utils formats the reward fee and names the coin type.
                holder.setText(R.id.tv_room_status, AppUtils.getFightStatusStr(item.getStatus()));
                holder.setText(R.id.tv_wager, Utils.normalizePrice(item.getRewardFee()));
                holder.setText(R.id.tv_coin_type, Utils.getPriceTypeText(item.getCoinType()));
                holder.setText(R.id.tv_mode, item.getMode());
                holder.setText(R.id.tv_area_server_label, item.getAreaServer());
                holder.setText(R.id.tv_ranking_label, item.getRanking());
                // The "  >" suffix is added to the progress value as plain text.
                holder.setText(R.id.tv_room_member_count, item.getProgress() + "  >");
                holder.getItemView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // With a null listener the click does nothing.
                        if (listener != null) {
                            listener.selectFight(item);
                        }
                    }
                });
            }
        };
    }

    public interface SelectFightListener {
        public void selectFight(GameEventRspBean.MatchListBean.ListBeanX bean);
    }
}

/*
 * Shows games as tiles in a horizontal strip and marks the one whose id equals currentGameId. A
 * tap reports the game id to the SelectGameListener. It then moves the mark to that game through
 * setCurrentGameId, which rebinds every row.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;

public class GameTabListAdapter extends BaseRecyclerViewAdapter<GameEventRspBean.GameBean.ListBean> {
    private SelectGameListener listener;
    private Context context;

    /**
     * May be null; TextUtils.equals treats two nulls as equal, so a null id marks any game whose
     * id is also null.
     */
    private String currentGameId;

    public GameTabListAdapter(Context context, String currentGameId, SelectGameListener listener) {
        super(context);
        this.context = context;
        this.currentGameId = currentGameId;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<GameEventRspBean.GameBean.ListBean>(parent, R.layout.item_tab_game_list_layout) {
            @Override
            public void setData(GameEventRspBean.GameBean.ListBean item, int position) {
                super.setData(item, position);
                ConstraintLayout cl_game = holder.getView(R.id.cl_game);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_game.getLayoutParams();
                // The first tile sits flush with the start, and each later tile gets a 12dp gap
                // converted to pixels. The margin is set in both branches because the layout
                // params are changed in place, and a recycled tile would otherwise keep its
                // earlier value.
                if (position == 0) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = ScreenUtils.dp2px(12.0F);
                }
                holder.setVisible(R.id.iv_select_flag, TextUtils.equals(currentGameId, item.getGameId()));
                // The icon address is trimmed before loading.
                holder.setImageUrl(R.id.iv_game_img, item.getGameIcon().trim());
                holder.setText(R.id.tv_game_name, item.getGameName());
                holder.getItemView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Both the callback and the change of selection depend on a listener; with
                        // none, a tap leaves the mark where it was.
                        if (listener != null) {
                            listener.selectGame(item.getGameId());
                            setCurrentGameId(item.getGameId());
                        }
                    }
                });
            }
        };
    }

    /**
     * Calls notifyDataSetChanged so that every tile checks its selection flag again against the
     * new id.
     */
    public void setCurrentGameId(String currentGameId) {
        this.currentGameId = currentGameId;
        notifyDataSetChanged();
    }

    public interface SelectGameListener {
        public void selectGame(String gameId);
    }

}

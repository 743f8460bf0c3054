/*
 * Binds fight record rows through BaseMultiItemQuickAdapter with a single layout, switching which
 * fields appear by the fightType fixed at construction. Type 0 shows room status, match mode,
 * member progress and the total prize. Any other type hides those and shows the user's own prize
 * and a ranking badge for places 1 to 4. Coin type, room number, game name and ranking text are
 * bound in both modes.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.MatchFightRecordRspBean;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FightListAdapter extends BaseMultiItemQuickAdapter<MatchFightRecordRspBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Set once in the constructor, so every row in one adapter uses the same branch of convert.
     */
    private int fightType;

    public FightListAdapter(Context context, int fightType) {
        // Starts with an empty list; rows appear once data is given to the base adapter.
        super(new ArrayList<>());
        this.context = context;
        this.fightType = fightType;
        // Only item type 0 is mapped to a layout, so items are expected to report type 0 to get
        // item_fight_record_layout.
        addItemType(0, R.layout.item_fight_record_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchFightRecordRspBean.ListBean item) {

        // Type 0 shows the room fields and total bonus and hides the ranking badge; the else
        // branch reverses each of these visibility calls.
        if (fightType == 0) {
            helper.setText(R.id.tv_room_status, item.getStatusStr());
            helper.setText(R.id.tv_mode, item.matchModeName);
            helper.setText(R.id.tv_room_member_count, item.progress);
            helper.setVisible(R.id.tv_room_status, true);
            helper.setVisible(R.id.tv_mode, true);
            helper.setVisible(R.id.tv_room_member_count, true);
            helper.setVisible(R.id.tv_mode_label, true);
            helper.setVisible(R.id.img_fight_record_ranking, false);

            helper.setText(R.id.tv_wager_label, "赛事奖金");
            helper.setText(R.id.tv_wager, Utils.normalizePrice(item.totalBonus));
        } else {
            helper.setVisible(R.id.tv_room_status, false);
            helper.setVisible(R.id.tv_mode, false);
            helper.setVisible(R.id.tv_room_member_count, false);
            helper.setVisible(R.id.tv_mode_label, false);
            helper.setVisible(R.id.img_fight_record_ranking, true);

            helper.setText(R.id.tv_wager_label, "获得奖金");
            helper.setText(R.id.tv_wager, Utils.normalizePrice(item.getMyBonus()));

            // Results outside 1 to 4 set no image here, so the badge keeps whatever image the view
            // held before.
            if (item.getResultX() == 1) {
                helper.setImageResource(R.id.img_fight_record_ranking, R.mipmap.bg_game_record_ranking_one);
            } else if (item.getResultX() == 2) {
                helper.setImageResource(R.id.img_fight_record_ranking, R.mipmap.bg_game_record_ranking_two);
            } else if (item.getResultX() == 3) {
                helper.setImageResource(R.id.img_fight_record_ranking, R.mipmap.bg_game_record_ranking_three);
            } else if (item.getResultX() == 4) {
                helper.setImageResource(R.id.img_fight_record_ranking, R.mipmap.bg_game_record_ranking_four);
            }

        }
        // These fields are bound in both modes, after the mode-specific ones.
        helper.setText(R.id.tv_coin_type, Utils.getPriceTypeText(item.coinType));
        helper.setText(R.id.tv_roomId, "房间号：" + item.roomId);
        helper.setText(R.id.tv_game_name, item.getGameName());
        helper.setText(R.id.tv_fight_kind, item.getRanking());
    }


}

/*
 * Binds discount coupon pack rows and runs a live countdown on rows whose item still has time
 * left. Each view holder subscribes itself to the default EventBus and recomputes its remaining
 * time on every CountDownEvent. When the time runs out, the holder swaps the timer for the buy
 * button and posts an EmptyEvent. The type set through setType picks between the coin and points
 * variants of the images, button text and unit, so it should be set before rows are bound.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.event.CountDownEvent;
import com.garrovio.baogtuan.androidapp.event.EmptyEvent;
import com.garrovio.baogtuan.androidapp.model.bean.SaveMoneyListRsp;
import com.garrovio.baogtuan.androidapp.util.CountDownTimerUtil;
import com.garrovio.baogtuan.androidapp.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveMoneyAdapter extends BaseRecyclerViewAdapter<SaveMoneyListRsp.SaveMoneyListInfoSubBean> {

    private Context mContext;
    /**
     * 0 selects the coin variant; any other value selects the points variant.
     */
    private int type;


    public void setType(int type) {
        this.type = type;
    }


    public SaveMoneyAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder<SaveMoneyListRsp.SaveMoneyListInfoSubBean>(parent, R.layout.item_view_save_money_list) {

            private LinearLayout timeLayout;
            private TextView userBtn;
            private TextView countDownH;
            private TextView countDownM;
            private TextView countDownS;
            // Seconds left, as bound from the item. 0 means the row has no running countdown, and
            // event() does nothing until setData sets a value above 0. This also keeps event()
            // from touching the view fields before setData has looked them up.
            private int balanceTime;
            // Value of CountDownTimerUtil.curTime captured at bind time and added back when the
            // remaining time is computed.
            private long difTime;

            // Runs for every CountDownEvent while the row is on screen, because each holder is
            // registered on the default EventBus when it is created and again when it is back.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void event(CountDownEvent event){
                if (balanceTime>0){
                    // Example: balanceTime 3725, difTime 100 and event.count 200 give l = 3625.
                    // That splits into h = 1, m = 0 and s = 25, shown zero-padded as 01, 00 and
                    // 25.
                    long l = balanceTime - event.count + difTime;
                    if (l>0) {
                        int h = (int) (l / 3600);
                        int m = (int) (l / 60 % 60);
                        int s = (int) (l % 60);

                        countDownH.setText(h < 10 ? "0" + h : "" + h);
                        countDownM.setText(m < 10 ? "0" + m : "" + m);
                        countDownS.setText(s < 10 ? "0" + s : "" + s);
                    }else {
                        // balanceTime is cleared after the swap so that later ticks skip this row,
                        // which means only one EmptyEvent goes out per bind.
                        timeLayout.setVisibility(View.GONE);
                        userBtn.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new EmptyEvent());//发送空的event，通知刷新列表
                        balanceTime = 0;
                    }
                }
            }

            @Override
            public void setData(SaveMoneyListRsp.SaveMoneyListInfoSubBean data, int position) {
                super.setData(data, position);
                // Channels 3 and 4 differ only in their flag image and both show the white 抢购
                // button. Other channels hide the flag and show a button whose text follows type.
                if (data.getChannel()==3){//抢购
                    holder.setVisible(R.id.item_view_save_money_flag,true);
                    holder.setImageResource(R.id.item_view_save_money_flag,type==0?R.mipmap.bgt_save_money_adpter_buy:R.mipmap.bgt_save_money_adpter_buy_jifen);
                    holder.setText(R.id.item_view_save_money_user, "抢购");
                    holder.setTextColor(R.id.item_view_save_money_user, Color.WHITE);
                    holder.setBackgroundColorRes(R.id.item_view_save_money_user, R.drawable.bg_view_radius_save_money_btn_a);
                }else if (data.getChannel()==4){//秒杀
                    holder.setVisible(R.id.item_view_save_money_flag,true);
                    holder.setImageResource(R.id.item_view_save_money_flag,type==0?R.mipmap.bgt_save_money_adpter_kill: R.mipmap.bgt_save_money_adpter_kill_jifen);
                    holder.setText(R.id.item_view_save_money_user, "抢购");
                    holder.setTextColor(R.id.item_view_save_money_user, Color.WHITE);
                    holder.setBackgroundColorRes(R.id.item_view_save_money_user, R.drawable.bg_view_radius_save_money_btn_a);
                }else {//普通
                    holder.setVisible(R.id.item_view_save_money_flag,false);
                    holder.setText(R.id.item_view_save_money_user, type==0?"购买":"兑换");
                    holder.setTextColor(R.id.item_view_save_money_user, Color.parseColor("#FF7600"));
                    holder.setBackgroundColorRes(R.id.item_view_save_money_user, R.drawable.bg_view_radius_save_money_btn_b);
                }
                holder.setText(R.id.item_view_save_money_title,data.getCouponPackName());
                // A sell price of zero or below falls back to the base price.
                if (data.getSellPrice()>0){
                    holder.setText(R.id.item_view_save_money_amount,Utils.normalizePrice(data.getSellPrice()));
                }else {
                    holder.setText(R.id.item_view_save_money_amount,Utils.normalizePrice(data.getPrice()));
                }
                holder.setText(R.id.item_view_save_money_unit,type==0?"团币":"积分");
                // The button and the time layout are shown for opposite conditions, so exactly one
                // of them is visible: the button when time left is 0 or less, the timer otherwise.
                holder.setVisible(R.id.item_view_save_money_user,data.getTimeLeft()<=0);
                holder.setVisible(R.id.item_view_save_money_time_layout,data.getTimeLeft()>0);

                // These fields are reassigned on every bind, so a recycled holder counts down for
                // its new item from the next tick on.
                difTime = CountDownTimerUtil.curTime;
                balanceTime = data.getTimeLeft();
                timeLayout = (LinearLayout) holder.getView(R.id.item_view_save_money_time_layout);
                userBtn = (TextView) holder.getView(R.id.item_view_save_money_user);
                countDownH = (TextView) holder.getView(R.id.item_view_save_money_time_h);
                countDownM = (TextView) holder.getView(R.id.item_view_save_money_time_m);
                countDownS = (TextView) holder.getView(R.id.item_view_save_money_time_s);
            }
        };
        // The holder is registered here, before its view is ever attached, so the first attach
        // finds it already registered.
        EventBus.getDefault().register(viewHolder);
        // Off screen (and when the list goes) the holder stops taking ticks; event() works from the
        // tick count, so it catches up on the first tick after it is back.
        viewHolder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check avoids a second register call, which EventBus rejects with an
                // exception when the subscriber is already registered.
                if (!EventBus.getDefault().isRegistered(viewHolder)) {
                    EventBus.getDefault().register(viewHolder);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(viewHolder);
            }
        });
        return viewHolder;
    }
}

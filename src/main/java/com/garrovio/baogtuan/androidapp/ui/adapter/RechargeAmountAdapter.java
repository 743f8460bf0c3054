/*
 * Binds recharge package rows. Each item's selected flag picks the row background and the colour
 * of both texts, and a non-zero gift value shows the description. The title is drawn with its last
 * two characters at half size, and the real price is shown after a yuan sign. Selection state
 * lives in the item beans, so the screen must change isSelected and rebind the row before its look
 * changes.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeListRsp;

    public class RechargeAmountAdapter extends BaseRecyclerViewAdapter<RechargeListRsp.RechargeItemBean> {

        private Context context;

        public RechargeAmountAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<RechargeListRsp.RechargeItemBean>(parent, R.layout.item_view_recharge_amount_layout) {
                @Override
                public void setData(RechargeListRsp.RechargeItemBean data, int position) {
                    super.setData(data, position);
                    //勾选状态
                    if (data.isSelected()){
                        // Both branches set the same background view and both text colours, so a
                        // recycled view never keeps the previous item's selected look.
                        holder.setBackgroundColorRes(R.id.item_view_recharge_amount_bg,R.mipmap.bgt_recharge_pay_amount_bg);

                        holder.setTextColor(R.id.item_view_recharge_amount_count, Color.parseColor("#049f89"));
                        holder.setTextColor(R.id.item_view_recharge_amount_money, Color.parseColor("#049f89"));
                    }else {
                        holder.setBackgroundColorRes(R.id.item_view_recharge_amount_bg,R.drawable.bg_view_radius_recharge_amount_unselect);

                        holder.setTextColor(R.id.item_view_recharge_amount_count, Color.parseColor("#919191"));
                        holder.setTextColor(R.id.item_view_recharge_amount_money, Color.parseColor("#919191"));
                    }
                    //赠送
                    if (data.getGive()==0){
                        // INVISIBLE rather than GONE keeps the gift label's space, so rows with
                        // and without a gift keep the same layout.
                        holder.setVisible(R.id.item_view_recharge_gift_text , View.INVISIBLE);
                    }else {
                        holder.setVisible(R.id.item_view_recharge_gift_text , View.VISIBLE);
                        holder.setText(R.id.item_view_recharge_gift_text,data.getDescription());
                    }

                    // The title must have at least two characters because the span starts at
                    // length-2. For a six-character title the span covers indexes 4 to 6, so its
                    // last two characters are drawn at half the size of the rest.
                    SpannableString spannableString = new SpannableString(data.getTitle());
                    RelativeSizeSpan span = new RelativeSizeSpan(0.5f);
                    spannableString.setSpan(span,data.getTitle().length()-2,data.getTitle().length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView amount=(TextView) holder.getView(R.id.item_view_recharge_amount_count);
                    amount.setText(spannableString);

                    holder.setText(R.id.item_view_recharge_amount_money, "￥"+data.getRealPrice());
                }
            };
        }
    }

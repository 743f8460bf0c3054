/*
 * Orders are bound through the BaseMultiItemQuickAdapter of the BaseRecyclerViewAdapterHelper
 * library, with a single layout registered for item type 0. The isCoupon flag, set through
 * setCoupon, chooses between coupon-pack fields and ordinary product fields. It is read on each
 * convert call and setting it does not refresh rows already shown, so it should be set before data
 * is bound. The status text and colour work the same way in both modes.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.OrderListRsp;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderListItemAdapter extends BaseMultiItemQuickAdapter<OrderListRsp.OrderListInfoSubBean, BaseViewHolder> {

    private Context mContext;
    private boolean isCoupon;

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public OrderListItemAdapter(Context context) {
        super(new ArrayList<>());
        this.mContext = context;
        addItemType(0, R.layout.item_order_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListRsp.OrderListInfoSubBean item) {
        // Coupon rows show the seller name, a fixed bundled image, the coupon pack name, the "卡券"
        // (voucher) kind and price. Product rows show the shop name, quantity, the commodity image
        // URL loaded by Glide, the title, the type name and orderPrice.
        if (isCoupon) {
            holder.setText(R.id.tv_store_name, item.getSellName());
            holder.setText(R.id.tv_product_num, "");
            holder.setImageResource(R.id.iv_product_img, R.mipmap.bgt_weal_food_img);
            holder.setText(R.id.tv_product_name, item.getCouponPackName());
            holder.setText(R.id.tv_product_kind, "卡券");
            // coinType 3 adds the "积分" (points) suffix, and every other value gets "团币".
            if (item.getCoinType() == 3) {
                holder.setText(R.id.tv_product_price, (Utils.normalizePrice(item.getPrice()) + "积分"));
            } else {
                holder.setText(R.id.tv_product_price, (Utils.normalizePrice(item.getPrice()) + "团币"));
            }
        } else {
            holder.setText(R.id.tv_store_name, item.getShopName());
            holder.setText(R.id.tv_product_num, ("x " + item.getNumber()));
            Glide.with(mContext).load(item.getCommodityImages().trim()).into((ImageView) holder.getView(R.id.iv_product_img));
            holder.setText(R.id.tv_product_name, item.getTitle());
            holder.setText(R.id.tv_product_kind, item.getTypeName());
            // This is the same suffix rule as for coupons, applied to orderPrice.
            if (item.getCoinType() == 3) {
                holder.setText(R.id.tv_product_price, (Utils.normalizePrice(item.getOrderPrice()) + "积分"));
            } else {
                holder.setText(R.id.tv_product_price, (Utils.normalizePrice(item.getOrderPrice()) + "团币"));
            }
        }
        holder.setText(R.id.tv_order_status, getOrderStatus(item.getStatus()));
        holder.setTextColor(R.id.tv_order_status, Color.parseColor(isOrderFinish(item.getStatus()) ? "#303030" : "#FF4632"));
    }

    /**
     * The label starts as "待支付" (awaiting payment), so status 0 and any code outside 1 to 10 show
     * that text.
     */
    private String getOrderStatus(int status) {
        String orderStatus = "待支付";
        switch (status) {
            case 1:
                orderStatus = "待发货";
                break;
            case 2:
                orderStatus = "待收货";
                break;
            case 3:
                orderStatus = "待取消";
                break;
            case 4:
                orderStatus = "仲裁中";
                break;
            case 5:
                orderStatus = "已取消";
                break;
            case 6:
                orderStatus = "已完成";
                break;
            case 7:
                orderStatus = "已删除";
                break;
            case 8:
                orderStatus = "支付失败/支付取消";
                break;
            case 9:
                orderStatus = "发货中";
                break;
            case 10:
                orderStatus = "已退款";
                break;
        }
        return orderStatus;
    }

    /**
     * && binds tighter than ||, so this reads as 5 to 8, or 10. Cancelled, completed, deleted,
     * payment failed and refunded therefore use the dark colour. For example, status 9 (shipping)
     * or 4 (arbitration) gets #FF4632 instead.
     */
    private boolean isOrderFinish(int status) {
        return status >= 5 && status <= 8 || status == 10;
    }
}

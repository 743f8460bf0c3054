/*
 * Binds shop rows for two screens: the plain shop list and, when the adapter is built with
 * isResult true, search results. In result mode every match of searchKey in the shop name is shown
 * in bold, and the divider and distance are hidden. Both modes show the activity note and the seat
 * status, and tapping a row posts a SelectStoreEvent carrying that row's shop.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;

import org.greenrobot.eventbus.EventBus;

public class StoreListAdapter extends BaseRecyclerViewAdapter<HomeRspBean.ShopBean> {

    private Context context;
    /**
     * False unless the two-argument constructor sets it, so the one-argument constructor gives the
     * plain list.
     */
    private boolean isResult;
    private String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public StoreListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public StoreListAdapter(Context context, boolean isResult) {
        super(context);
        this.context = context;
        this.isResult = isResult;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HomeRspBean.ShopBean>(parent, R.layout.item_store_list_layout) {
            @Override
            public void setData(HomeRspBean.ShopBean data, int position) {
                super.setData(data, position);

                if (isResult){//搜索结果
                    TextView storeNameTv = (TextView) holder.getView(R.id.tv_store_name);
                    // Example: the name "Park Park Lane" with key "Park" becomes "<b>Park</b>
                    // <b>Park</b> Lane", since String.replace changes every match. Html.fromHtml
                    // then renders the tags as bold text.
                    if (!TextUtils.isEmpty(searchKey) && data.getShopName().contains(searchKey)){
                        String replace = data.getShopName().replace(searchKey, "<b>" + searchKey + "</b>");
                        storeNameTv.setText(Html.fromHtml(replace));
                    }else {
                        storeNameTv.setText(data.getShopName());
                    }
                }else {//门店列表
                    holder.setText(R.id.tv_store_name,data.getShopName());
                }
                //门店活动
                if (data.getIsActivity().equals("1")){
                    // Only "1" marks an activity. getIsActivity must not return null, because
                    // equals is called on its result.
                    holder.setText(R.id.tv_store_address,"门店有活动");
                    holder.setTextColor(R.id.tv_store_address, Color.parseColor("#FF3D49"));
                }else {
                    holder.setText(R.id.tv_store_address,"门店暂无活动");
                    holder.setTextColor(R.id.tv_store_address, Color.parseColor("#919191"));
                }
                //位置状态
                if (data.getAttendance().equals("0")){
                    // Attendance "0" and "1" each get their own label. Any other value, including
                    // an empty string, shows 无座, and getAttendance must not return null.
                    holder.setText(R.id.tv_store_status,"位置充裕");
                }else if (data.getAttendance().equals("1")){
                    holder.setText(R.id.tv_store_status,"位置紧张");
                }else {
                    holder.setText(R.id.tv_store_status,"无座");
                }

                holder.setVisible(R.id.view_line_b,!isResult);
                holder.setVisible(R.id.tv_store_distance,!isResult);
                // The distance text is set even when the view is hidden, so every row has the
                // correct text whichever mode the adapter is in.
                holder.setText(R.id.tv_store_distance,data.getDistance());

                // The listener is replaced on every bind, so a recycled row posts the shop it
                // currently shows.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new SelectStoreEvent(data));
                    }
                });
            }
        };
    }
}

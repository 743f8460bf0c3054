/*
 * Shows recommended dining items in a three-column grid. Tapping an item loads its commodity
 * details and opens the order screen with them. Rows arrive through updateListInfo, which pads
 * short or missing lists with empty placeholder items so the grid shows at least six cells. The
 * click listener checks login first, then the position and commodity id, and creates the
 * CommodityInfoPresenter lazily on the first valid tap.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.WelfareIndexRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.WealDiningAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class WealDiningVirtualFragment extends BaseFragment {
    @BindView(R.id.fragment_weal_dining_virtual_RecyclerView)
    RecyclerView recyclerView;

    private WealDiningAdapter mAdapter;
    private CommodityInfoPresenter commodityInfoPresenter;


    @Override
    public int getContentView() {
        return R.layout.fragment_weal_dining_virtual_layout;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView(View view) {
        // Span count 3 with vertical orientation, so six cells fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new WealDiningAdapter(view.getContext());
        // The listener is the field declared below; field initializers run at construction, before
        // initView, so it is non-null here.
        mAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Taps on placeholder items do nothing, since their commodity id is null or empty.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // A logged-out user gets the login view, and no request is made.
            if (!AppUtils.isLogin()) {
                LoginUtil.showLoginView(mContext);
                return;
            }

            // Ignores a position at or beyond the adapter's current count.
            if (mAdapter != null && mAdapter.getCount() > position) {
                if (mAdapter.getItem(position).getCommodityId() == null || mAdapter.getItem(position).getCommodityId().isEmpty()){
                    return;
                }
                if (commodityInfoPresenter == null) {
                    commodityInfoPresenter = new CommodityInfoPresenter();
                }
                // The loading indicator is shown before the request is sent.
                LoadingUtil.getInstance().showLoading("加载中...");
                commodityInfoPresenter.getCommodityBaseInfo(mAdapter.getItem(position).getCommodityId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                    @Override
                    public void getCommodityBaseInfo(CommodityBaseRsp rsp) {
                        // A null response opens nothing; otherwise the whole response goes to
                        // CreateOrderActivity under the "orderInfo" extra.
                        if (rsp != null) {
                            Intent intent = new Intent(mContext, CreateOrderActivity.class);
                            intent.putExtra("orderInfo", rsp);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }


        }
    };

    @Override
    public void initData() {

    }

    /**
     * Has no effect before initView has created the adapter.
     */
    public void updateListInfo(List<WelfareIndexRsp.RecommendGroupBean> list) {
        if (mAdapter != null) {
            mAdapter.clear();

            ArrayList<WelfareIndexRsp.RecommendGroupBean> tempList = new ArrayList<>();
            // With no list, six empty items are shown as placeholders.
            if (list == null) {
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                tempList.add(new WelfareIndexRsp.RecommendGroupBean());
            } else if(list.size() < 6) {
                // 当数据小于6时，不足部分用空对象占位
                tempList.addAll(list);
                // For example, 4 items give 6 - 4 = 2 placeholders, 6 cells in total; the list is
                // not changed inside the loop, so the bound stays fixed.
                for (int i = 0; i < 6-list.size(); i++) {
                    tempList.add(new WelfareIndexRsp.RecommendGroupBean());
                }
            } else {
                // Six or more items are shown as they are, with no padding.
                tempList.addAll(list);
            }

            mAdapter.addAll(tempList);
        }
    }
}

/*
 * Shows the home shop's coupon orders as a paged list with pull-to-refresh and load-more. getData
 * and onRefresh request a page, and the load-more listener increments pageIndex before requesting
 * the next one. The shared callback in requestInfo then replaces or appends rows depending on
 * pageIndex. It also toggles the empty view and switches load-more off when a page comes back
 * empty or the last page is reached. pageIndex and noMore are the state these paths share, and
 * mPresenter must be created in initData before any request.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.OrderListRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponOrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.OrderListItemAdapter;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CouponOrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_order_lists)
    RecyclerView orderListRecycler;
    @BindView(R.id.refresh_layout)
    ViewPagerSwipeRefreshLayout refreshLayout;
    @BindView(R.id.fragment_empty_view)
    View emptyView;
    private CommodityInfoPresenter mPresenter;
    /**
     * This is the one-based page sent with the next request, and the value 1 means the list is
     * loaded fresh.
     */
    private int pageIndex = 1;
    /**
     * This is set once no further pages exist, and the load-more listener checks it to skip
     * requests.
     */
    private boolean noMore = false;
    private OrderListItemAdapter itemAdapter;


    @Override
    public void initData() {
        // The presenter is created only once, so running initData again keeps the same presenter.
        if (mPresenter == null) mPresenter = new CommodityInfoPresenter();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_oreder_list_layout;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        orderListRecycler.setLayoutManager(manager);

        itemAdapter = new OrderListItemAdapter(view.getContext());
        itemAdapter.setCoupon(true);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guards against a click position beyond the current data, for example right
                // after the rows were replaced.
                if (itemAdapter == null || itemAdapter.getData().size() <= position) return;
                Intent intent = new Intent(mContext, CouponOrderDetailActivity.class);
                // The order id travels under the "ORDER_ID" extra, so the detail screen must read
                // it with that same key.
                intent.putExtra("ORDER_ID", ((OrderListRsp.OrderListInfoSubBean) itemAdapter.getData().get(position)).getOrderId());
                mContext.startActivity(intent);
            }
        });
        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMore) return;
                // The page is incremented before the request, so the callback sees the page it is
                // handling. For example, after page 1 this asks for page 2, and the callback
                // appends those rows.
                pageIndex++;
                requestInfo();
            }
        }, orderListRecycler);
        orderListRecycler.setAdapter(itemAdapter);
        orderListRecycler.setHasFixedSize(true);
    }

    @Override
    public void getData() {
        requestInfo();
    }

    private void requestInfo() {
        mPresenter.getCouponOrderList(Flags.getInstance().homeShopId, pageIndex, new CommodityInfoPresenter.OrderListCallback() {
            @Override
            public void getOrderList(OrderListRsp.OrderListInfoBean orderListInfoBean) {
                // Stops the refresh spinner whatever the reply contains.
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                // An empty reply ends paging. Only on page 1 is the empty view shown, so an empty
                // later page keeps the rows already loaded.
                if (orderListInfoBean == null || orderListInfoBean.getList().size() == 0) {
                    if (pageIndex == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    noMore = true;
                    itemAdapter.loadMoreEnd(true);
                    itemAdapter.setEnableLoadMore(false);
                    return;
                }
                itemAdapter.setEnableLoadMore(true);
                noMore = false;
                emptyView.setVisibility(View.GONE);

                // Page 1, for example after a refresh, replaces the rows, while later pages append
                // to them.
                if (pageIndex == 1) {
                    itemAdapter.setNewData(orderListInfoBean.getList());
                } else {
                    itemAdapter.addData(orderListInfoBean.getList());
                }

                // Paging stops when the page just loaded equals the page count. With a page count
                // of 3, pages 1 and 2 call loadMoreComplete, and page 3 ends loading.
                if (pageIndex == orderListInfoBean.getPageCount()) {
                    noMore = true;
                    itemAdapter.loadMoreEnd(true);
                    itemAdapter.setEnableLoadMore(false);
                } else {
                    itemAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1, but noMore keeps its value until the reply arrives and sets it
        // again.
        pageIndex = 1;
        getData();
    }
}

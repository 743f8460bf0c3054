/*
 * Shows a paged list of after-sale orders and opens an order's detail screen when a row is tapped.
 * getData and pull-to-refresh both load page 1, while the adapter's load-more callback bumps
 * pageIndex and asks for the next page. requestInfo is the only loading path: its callback
 * replaces or appends rows depending on pageIndex and sets noMore, which gates further load-more
 * requests. requestInfo uses mPresenter with no null check, so initData must have run before any
 * load.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.OrderListRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.OrderListItemAdapter;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SaleAfterOrderActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_sale_after_list_recyclerView)
    RecyclerView orderListRecycler;
    @BindView(R.id.refresh_layout)
    ViewPagerSwipeRefreshLayout refreshLayout;
    @BindView(R.id.fragment_empty_view)
    View emptyView;

    private CommodityInfoPresenter mPresenter;
    private OrderListItemAdapter itemAdapter;
    /**
     * Set once an empty page, or the page equal to the reported page count, has arrived; while
     * true, load-more requests do nothing.
     */
    private boolean noMore = false;
    /**
     * 1-based number of the page last requested; the value 1 makes the callback replace the list
     * rather than extend it.
     */
    private int pageIndex = 1;


    @Override
    public void initData() {
        if (mPresenter == null) {
            mPresenter = new CommodityInfoPresenter();
        }
    }

    @Override
    public void initView() {
        titleText.setText("售后订单");
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderListRecycler.setLayoutManager(manager);
        itemAdapter = new OrderListItemAdapter(this);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that no longer exists in the adapter's data, for
                // example after a refresh shrank the list.
                if (itemAdapter != null && itemAdapter.getData().size() > position) {
                    Intent intent = new Intent(SaleAfterOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", itemAdapter.getData().get(position).getOrderId());
                    startActivity(intent);
                }
            }
        });
        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!noMore) {
                    // The index moves forward before the request, so the callback compares against
                    // the page it actually asked for.
                    pageIndex += 1;
                    requestInfo();
                }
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
        // Asks for page pageIndex of the shop id held in Flags; the callback gets the page's rows
        // and the total page count.
        mPresenter.getOrderList(4, Flags.getInstance().homeShopId, pageIndex, new CommodityInfoPresenter.OrderListCallback() {
            @Override
            public void getOrderList(OrderListRsp.OrderListInfoBean bean) {
                // Stops the refresh spinner whether the page turned out empty or not.
                if (refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                // A null bean and an empty list are both treated as the end of the data.
                if (bean == null || bean.getList().size() == 0) {
                    // Only an empty first page means there are no orders at all; an empty later
                    // page leaves the rows already shown in place.
                    if (pageIndex == 1)
                        emptyView.setVisibility(View.VISIBLE);
                    noMore = true;
                    itemAdapter.loadMoreEnd(true);
                    itemAdapter.setEnableLoadMore(false);
                } else {
                    itemAdapter.setEnableLoadMore(true);
                    noMore = false;
                    emptyView.setVisibility(View.GONE);
                    // Page 1 replaces every row, so a refresh drops rows loaded from earlier
                    // pages; later pages are appended.
                    if (pageIndex == 1)
                        itemAdapter.setNewData(bean.getList());
                    else
                        itemAdapter.addData(bean.getList());

                    // With a page count of 3, pages 1 and 2 call loadMoreComplete so the next
                    // scroll to the end asks for another page, and page 3 sets noMore and turns
                    // load-more off.
                    if (pageIndex == bean.getPageCount()) {
                        noMore = true;
                        itemAdapter.loadMoreEnd(true);
                        itemAdapter.setEnableLoadMore(false);
                    } else {
                        itemAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback replace the list; noMore is not reset here, but a
        // non-empty response clears it.
        pageIndex = 1;
        getData();
    }

    @OnClick({R.id.back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sale_after_list;
    }
}

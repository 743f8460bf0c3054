/*
 * Lists the orders for one status in a paged list with pull-to-refresh and load-more, and opens an
 * order's detail page on tap. The status comes from the fragment arguments and the shop id from
 * Flags. CommodityInfoPresenter fetches each page into a callback. The pull, load-more and
 * OrderStatusEvent paths share pageIndex, noMore and the adapter's load-more state: a pull or the
 * event resets to page 1, load-more advances one page, and each response decides whether more
 * pages remain.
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
import com.garrovio.baogtuan.androidapp.event.OrderStatusEvent;
import com.garrovio.baogtuan.androidapp.model.bean.OrderListRsp;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.OrderListItemAdapter;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.refresh_layout)
    ViewPagerSwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_order_lists)
    RecyclerView orderListRecycler;
    @BindView(R.id.fragment_empty_view)
    View emptyView;

    private OrderListItemAdapter itemAdapter;
    private CommodityInfoPresenter mPresenter;

    /**
     * 1-based page to fetch next. Each response is read against this value, so it must be set
     * before requestInfo runs.
     */
    private int pageIndex = 1;
    /**
     * -1 unless the arguments carry a status; passed to the presenter unchanged.
     */
    private int status = -1;
    /**
     * Set when the last page or an empty page arrives, which blocks load-more. Only a response
     * with items clears it again.
     */
    private boolean noMore = false;


    @Override
    public int getContentView() {
        return R.layout.fragment_oreder_list_layout;
    }

    @Override
    public void initData() {
        // Creates the presenter once. No view is attached, because each request passes its own
        // callback.
        if(mPresenter == null){
            mPresenter = new CommodityInfoPresenter();
        }
    }

    /**
     * A status change reloads from page 1, the same way a pull does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(OrderStatusEvent event){
        pageIndex = 1;
        getData();
    }

    @Override
    public void initView(View view) {
        // The arguments are read here, so status must be supplied before the view is created.
        if(getArguments() != null){
            status = getArguments().getInt("status",-1);
        }
        refreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        orderListRecycler.setLayoutManager(manager);
        itemAdapter = new OrderListItemAdapter(view.getContext());
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The size check ignores a tap on a position the data no longer holds.
                    if(itemAdapter != null && itemAdapter.getData().size() > position){
                        final Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("ORDER_ID", itemAdapter.getData().get(position).getOrderId());
                        mContext.startActivity(intent);
                    }
                }
        });
        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances only while more pages remain. pageIndex goes up before the
                // request so the response knows it is appending.
                if(!noMore){
                    pageIndex ++;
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

    /**
     * Fetches page pageIndex for status and the home shop id. The callback stops the spinner and
     * then either ends paging or merges the page into the list.
     */
    private void requestInfo() {
        mPresenter.getOrderList(status,Flags.getInstance().homeShopId, pageIndex, new CommodityInfoPresenter.OrderListCallback() {
            @Override
            public void getOrderList(OrderListRsp.OrderListInfoBean orderListInfoBean) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A missing or empty page ends paging. The empty view is shown only on page 1, so
                // an empty later page keeps the rows already loaded.
                if(orderListInfoBean == null || orderListInfoBean.getList().size() == 0){
                    if(pageIndex == 1){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    noMore = true;
                    itemAdapter.loadMoreEnd(true);
                    itemAdapter.setEnableLoadMore(false);
                }else{
                    itemAdapter.setEnableLoadMore(true);
                    noMore = false;
                    emptyView.setVisibility(View.GONE);
                    // Page 1 replaces the data and any later page is appended.
                    if (pageIndex == 1) {
                        itemAdapter.setNewData(orderListInfoBean.getList());
                    } else {
                        itemAdapter.addData(orderListInfoBean.getList());
                    }
                    // Paging ends when the page just loaded equals pageCount. With pageCount 3,
                    // pages 1 and 2 call loadMoreComplete and page 3 turns load-more off.
                    if(pageIndex == orderListInfoBean.getPageCount()){
                        noMore = true;
                        itemAdapter.loadMoreEnd(true);
                        itemAdapter.setEnableLoadMore(false);
                    }else{
                        itemAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    /**
     * A pull resets to page 1; noMore keeps its value until the response arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }
}

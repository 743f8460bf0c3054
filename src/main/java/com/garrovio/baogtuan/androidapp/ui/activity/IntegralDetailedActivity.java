/*
 * Shows the user's points total and a paginated list of points records, filtered by three tabs for
 * all, income and expense. Tab clicks and pull-to-refresh both reset to page 1 and ask
 * DetailListPresenter for the balance and the first page. Load-more asks for the next page while
 * noMore is false. The presenter answers through blockBalanceInfo, blockListInfo and complete.
 * blockListInfo uses pageNumber to decide between replacing and appending records, showing the
 * empty view and ending the load-more footer. changeType, pageNumber and type are read by every
 * list request.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.DetailListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IDetailListView;
import com.garrovio.baogtuan.androidapp.presenter.DetailListPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.IntegralItemAdapter;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分明细
 */
public class IntegralDetailedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IDetailListView {

    /**
     * Tapping the tab that is already selected does nothing. Otherwise the three backgrounds are
     * set so one looks selected, changeType is switched and the list reloads from page 1 through
     * getData. Indices 0, 1 and 2 follow the binding order all, income, expense.
     */
    @OnClick({R.id.back_rl, R.id.activity_integral_all,
            R.id.activity_integral_income, R.id.activity_integral_expenditure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_integral_all:
                if(changeType != -1) {
                    selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
                    selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    changeType = -1;
                    getData();
                }
                break;
            case R.id.activity_integral_income:
                if(changeType != 0) {
                    selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
                    selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    changeType = 0;
                    getData();
                }
                break;
            case R.id.activity_integral_expenditure:
                if(changeType != 1) {
                    selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
                    selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
                    changeType = 1;
                    getData();
                }
                break;
        }
    }

    @BindView(R.id.activity_integral_amount) TextView amountText; //余额
    @BindView(R.id.refresh_layout) ViewPagerSwipeRefreshLayout swipeRefreshLayout; //刷新
    @BindView(R.id.activity_integral_detail_RecyclerView) RecyclerView recyclerView;
    @BindView(R.id.fragment_integral_detail_empty_view) View emptyView; //空
    @BindViews({R.id.activity_integral_all,R.id.activity_integral_income,R.id.activity_integral_expenditure})
    List<TextView> selectBtns;

    private DetailListPresenter mPresenter;
    private IntegralItemAdapter mAdapter;   //适配器
    /**
     * Page of the latest list request: reset to 1 by onRefresh, incremented before each load-more
     * request, and read back in blockListInfo to choose between replacing and appending.
     */
    private int pageNumber = 1; //当前页码
    private int changeType = -1; // 变化类型 -1 全部 0收入 1支出
    /**
     * Passed unchanged as the detail type of every list request from this screen.
     */
    int type = 3; // 明细类型 3积分 0B币(团币), BtbDetailDetailedActivity 用 0
    /**
     * Set once the server returns an empty page or the last page, so further load-more events send
     * no request; a non-empty response that is not the last page clears it again.
     */
    private boolean noMore = false;

    // 用户型信息变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event){
        // Updates the total from the broadcast user info, delivered on the main thread as the
        // subscription requests.
        amountText.setText(""+event.loginInfo.getIntegral());
    }

    @Override
    public void blockBalanceInfo(double balance, int integral) {
        // Only the integral value is shown; this screen does not use the balance argument.
        amountText.setText(""+integral);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running refresh spinner when the screen is paused.
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initData() {
        if(mPresenter == null) {
            mPresenter = new DetailListPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if(mPresenter != null){
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Shows the total passed by the caller, or 0 when the extra is absent, until the balance
        // response replaces it.
        amountText.setText(""+getIntent().getIntExtra("amount",0));
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new IntegralItemAdapter(this);
        // Each load-more event advances pageNumber and asks for 20 more records with the current
        // detail type and filter.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(!noMore){
                    pageNumber ++;
                    mPresenter.getDetailList(pageNumber,20,type,changeType);
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void getData() {
        // A full reload works the same as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_intergral_detail;
    }

    @Override
    public void onRefresh() {
        // Requests page 1 and a fresh balance; blockListInfo replaces the list on page 1, so
        // records from a previously selected tab are dropped.
        pageNumber = 1;
        mPresenter.getBalanceInfo();
        mPresenter.getDetailList(pageNumber,20,type,changeType);
    }

    @Override
    public void blockListInfo(DetailListRsp.DetailListInfoBean data) {
        // A null payload changes nothing, not even the load-more state.
        if (data == null) {
            return;
        }
        // An empty page ends paging. On page 1 it also clears the list and shows the empty view,
        // while on later pages the records already shown stay.
        if (data.getList().size() == 0) {
            if (pageNumber == 1) {
                mAdapter.setNewData(data.getList());
                emptyView.setVisibility(View.VISIBLE);
            }
            noMore = true;
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
            return;
        }
        mAdapter.setEnableLoadMore(true);
        noMore = false;
        emptyView.setVisibility(View.GONE);
        // Page 1 replaces the adapter data; later pages append to it.
        if (pageNumber == 1) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData(data.getList());
        }
        // Paging stops when the page just loaded equals pageCount. With pageCount 3, pages 1 and 2
        // call loadMoreComplete, and page 3 shows the end footer and disables load-more.
        if (pageNumber == data.getPageCount()) {
            noMore = true;
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void complete() {
        // Stops the refresh spinner once the presenter reports a request has finished.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}

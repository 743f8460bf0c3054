/*
 * Shows a paged list of the user's match records for one record type, read from the fragment
 * arguments, with pull-to-refresh and scroll-to-load-more. initData reads the type and creates the
 * presenter. initView wires up the refresh listener, the list, item clicks and load-more. getData
 * and onRefresh request pages through getRecordData. Its callback uses pageNum and the shared
 * noMore flag to decide whether to replace or append rows, show the empty view, and stop further
 * loading. Tapping a record opens the competition detail screen unless its status or order status
 * marks it as refunded.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.model.bean.MatchFightRecordRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionDetailPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.FightListAdapter;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *@描述  我的战绩
 */

public class FightRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    ViewPagerSwipeRefreshLayout refreshLayout;
    @BindView(R.id.fight_list_recycler)
    RecyclerView fightListRecycler;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Page to request next. It starts at 1, is reset to 1 by onRefresh and is incremented by
     * load-more before the request, so the callback can read it to tell a first page from a later
     * one.
     */
    private int pageNum = 1;
    /**
     * Record type from the "fightType" argument, default 0; it is passed to the adapter and, as a
     * string, to every request.
     */
    private int fightType;
    /**
     * Set once the last page or an empty page has arrived, and cleared again whenever a non-empty
     * page comes back; while set, load-more neither advances pageNum nor requests anything.
     */
    private boolean noMore = false;

    private FightListAdapter fightListAdapter;
    private CompetitionDetailPresenter detailPresenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_fight_record_layout;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        fightType = getArguments().getInt("fightType", 0);
        detailPresenter = new CompetitionDetailPresenter();
    }

    @Override
    public void initView(View view) {

        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        fightListRecycler.setLayoutManager(linearLayoutManager);

        fightListAdapter = new FightListAdapter(getBaseActivity(),fightType);
        fightListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against a position beyond the adapter's data, for instance after a
                // refresh replaced the list.
                if (fightListAdapter != null && fightListAdapter.getData().size()>position){
                    // status 4 and orderStatus 3 each end the click with a toast instead of
                    // opening details; status is checked first.
                    if (fightListAdapter.getData().get(position).status == 4){//流局，报名费已退还
                        ToastUtils.showShort("流局了，报名费已退还");
                        return;
                    }

                    if (fightListAdapter.getData().get(position).orderStatus == 3){//报名费已退还
                        ToastUtils.showShort("报名费已退还，可去赛事页重新报名");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("MATCH_ID",fightListAdapter.getData().get(position).getMatchId());
                    // Tells the detail screen whether the match is finished, which this code takes
                    // to mean status 3.
                    intent.putExtra("FIGHT_COMPLETE",fightListAdapter.getData().get(position).status == 3);//是否已结束
                    intent.putExtra("FIGHT_FROM_RECORD",true);//来自战绩
                    jumpActivity(CompetitionDetailActivity.class,intent);
                }
            }
        });

        fightListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMoreRequested() {
                if (!noMore) {
                    pageNum++;
                    getRecordData();
                }
            }
        }, fightListRecycler);

        fightListRecycler.setAdapter(fightListAdapter);
    }

    /**
     * Single request path for the first load, refresh and load-more; the callback branches on
     * pageNum to decide how to apply the page.
     */
    private void getRecordData(){
        detailPresenter.getMatchRecord(pageNum, String.valueOf(fightType), new CompetitionDetailPresenter.MatchRecordCallback() {
            @Override
            public void getMatchRecord(MatchFightRecordRspBean list) {
                // The response can arrive after the host is gone, when the bound views may already
                // be cleared.
                if (isActivityDestroyed) {
                    return;
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // When list is non-null, getList() must be non-null too; an empty page is treated
                // as the end of the data.
                if (list != null && list.getList().size() != 0) {
                    fightListAdapter.setEnableLoadMore(true);
                    noMore = false;//非空则初始化
                    emptyView.setVisibility(View.GONE);
                    // Page 1 replaces the rows so a refresh drops old records; later pages are
                    // appended.
                    if (pageNum == 1) {
                        fightListAdapter.setNewData(list.getList());
                    } else {
                        fightListAdapter.addData(list.getList());
                    }

                    // Example: with a page count of 3, pages 1 and 2 finish with loadMoreComplete
                    // so the next scroll asks for more, while page 3 sets noMore and turns
                    // load-more off.
                    if (pageNum == list.getPageCount()) {//已经完全加载
                        noMore = true;
                        fightListAdapter.loadMoreEnd(true);
                        fightListAdapter.setEnableLoadMore(false);
                    } else {
                        fightListAdapter.loadMoreComplete();
                    }

                } else {
                    // The empty view appears only when the first page is empty; an empty later
                    // page just ends loading and keeps the rows already shown.
                    if (pageNum == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    noMore = true;
                    fightListAdapter.loadMoreEnd(true);
                    fightListAdapter.setEnableLoadMore(false);
                }
            }

        });
    }

    @Override
    public void getData() {
        getRecordData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the callback replace the list instead of appending to it.
        pageNum = 1;
        getData();
    }
}

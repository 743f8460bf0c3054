/*
 * Interaction message page, one of the three children of MsgFragment. It shows a single list
 * loaded through MessageInteractionListPresenter. onRefresh is the only loader: it runs on every
 * resume and on pull-to-refresh, always requesting page 1 with 40 items. The presenter calls
 * getInteractionListInfo with the data and complete when a request ends, which stops the refresh
 * spinner.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.model.bean.InteractionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageInteractionView;
import com.garrovio.baogtuan.androidapp.presenter.MessageInteractionListPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.MsgInteractionAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;

/**
 * 互动消息: 我的反馈与客服回复, 与活动、服务消息同一布局, 每次回到页面重新加载第一页
 */
public class MsgInteractionFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IMessageInteractionView {

    private MessageInteractionListPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private MsgInteractionAdapter mAdapter;

    @Override
    public void initData() {
        presenter = new MessageInteractionListPresenter();
        presenter.addTachView(this);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_msg_sub_layout;
    }

    @Override
    public void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        emptyView = view.findViewById(R.id.fragment_msg_empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_msg_sub_RecyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mAdapter = new MsgInteractionAdapter(view.getContext());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
    }

    /**
     * Reloading on every resume also covers returning after a login or a logout.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        presenter.disTachView();
        super.onDestroy();
    }

    /**
     * MsgFragment.clearAllUnRead also calls this directly so the list reflects the cleared state.
     */
    @Override
    public void onRefresh() {
        // Only the first 40 items are ever requested; this screen does no paging.
        if (AppUtils.isLogin()) {
            presenter.getInteractionList(1, 40);
        } else {
            // When logged out, no request is sent. The spinner is stopped and old items are
            // removed, but the empty view keeps its previous visibility.
            complete();
            mAdapter.clear();
        }
    }

    @Override
    public void getInteractionListInfo(InteractionListRsp.InteractionInfoBean interactionInfo) {
        // Each result replaces the list instead of being added to it, so repeated refreshes never
        // duplicate entries.
        mAdapter.clear();
        if (interactionInfo != null && interactionInfo.getList() != null) {
            mAdapter.addAll(interactionInfo.getList());
        }
        // A null response or a null list leaves the adapter empty, so the empty view shows.
        emptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void complete() {
        // The presenter may call this before initView has run, so the view may not exist yet.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

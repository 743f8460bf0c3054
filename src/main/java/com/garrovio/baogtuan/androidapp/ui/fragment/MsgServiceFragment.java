/*
 * Shows the logged-in user's service messages in a pull-to-refresh list, marks a message as read
 * when it is tapped, and opens a page chosen from the message's link fields. initData creates a
 * MessageServiceListPresenter and attaches this fragment as its view. onRefresh is reached from
 * onResume, getData or a swipe, and asks the presenter for the list; the IMessageServiceView
 * methods getServiceListInfo and complete take the list and stop the spinner. A logged-out user
 * gets a cleared list and no request. initData must have created the presenter before the first
 * logged-in onResume, or onRefresh has no presenter to call.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.event.ClearMessageEvent;
import com.garrovio.baogtuan.androidapp.event.MessageFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageServiceView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.MessageServiceListPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.MsgServiceAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IMessageServiceView{
    @BindView(R.id.swipe_layout)
    ViewPagerSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_msg_sub_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_msg_empty_view)
    View emptyView;
    private MsgServiceAdapter mAdapter;
    /**
     * Page number passed to the presenter. Nothing in this class changes it, so every refresh asks
     * for page 1 with 40 as the second argument.
     */
    private int pageNumber = 1;

    private MessageServiceListPresenter messageServiceListPresenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_msg_sub_layout;
    }

    /**
     * The null check means a repeated initData call keeps the existing presenter instead of
     * creating and attaching another.
     */
    @Override
    public void initData() {
        if(messageServiceListPresenter == null){
            messageServiceListPresenter = new MessageServiceListPresenter();
            messageServiceListPresenter.addTachView(this);
        }
    }

    /**
     * Detaches the view from the presenter before the base class finishes destroying the fragment.
     */
    @Override
    public void onDestroy() {
        if(messageServiceListPresenter != null){
            messageServiceListPresenter.disTachView();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops a running spinner when the fragment leaves the screen; onResume requests the list
        // again on return.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter only exists once this runs, which is why onRefresh checks mAdapter for null
     * before clearing it.
     */
    @Override
    public void initView(View view) {

        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(manager);
        mAdapter = new MsgServiceAdapter(view.getContext());
        mAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * A tap has two independent parts. An unread message (isRead 0) is reported read to the
     * server. Whatever its read state, a non-empty link opens a page at once, without waiting for
     * that request.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            ActivitiesListRsp.ActivitiesInfoSubBean infoSubBean = mAdapter.getAllData().get(position);
            if(infoSubBean.getIsRead() == 0) {
                Map params = new HashMap<>();
                params.put("messageId",infoSubBean.getMessageId());
                HttpUtil.getInstance().postHandler("intf/message/read", params, BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        LoadingUtil.getInstance().hideLoading();
                        // Only after the server accepts does the row at the tapped position become
                        // read (isRead 1) and get redrawn; ClearMessageEvent is posted for
                        // EventBus subscribers first.
                        EventBus.getDefault().post(new ClearMessageEvent());
                        mAdapter.getAllData().get(position).setIsRead(1);
                        mAdapter.notifyDataSetChanged();
                    }

                    // A failed or unreachable request only shows a toast, and the row stays
                    // unread.
                    @Override
                    public void fail(String message, String code) {
                        ToastUtils.showShortSafe(message);
                    }

                    @Override
                    public void connectFail(String message) {
                        ToastUtils.showShortSafe(message);
                    }
                });
            }

            if(!TextUtils.isEmpty(infoSubBean.getLink())){
                // linkType 1 opens the link as a URL in WebViewActivity. Any other linkType
                // compares the link string itself against the cases below.
                if(infoSubBean.getLinkType() == 1){//调取web页面
                    Intent intent = new Intent(mContext,WebViewActivity.class);
                    intent.putExtra("WEB_URL",infoSubBean.getLink());
                    startActivity(intent);
                }else{
                    // Opens the match detail page with linkId as MATCH_ID only when the link is
                    // "16" and linkId is non-empty. A "16" link with an empty linkId falls through
                    // both checks and ends in jumpToPage.
                    if(!TextUtils.isEmpty(infoSubBean.getLinkId()) && infoSubBean.getLink().equals("16")){//比赛详情页面
                        Intent intent = new Intent(mContext, CompetitionDetailActivity.class);
                        intent.putExtra("MATCH_ID", infoSubBean.getLinkId());
                        startActivity(intent);
                    }else if(!TextUtils.isEmpty(infoSubBean.getLink()) && infoSubBean.getLink().equals("17")){
                        //关闭除MainActivity以外的所有页面
                        for(int i=0;i<BaseApplication.getInstance().store.size();i++){
                            // For link "17", every stored activity is finished except the one
                            // whose local class name is ui.activity.MainActivity.
                            if(!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                                BaseApplication.getInstance().store.get(i).finish();
                            }
                        }
                        // The two events are then posted for subscribers, with 3 and 2 as their
                        // arguments.
                        EventBus.getDefault().post(new SwitchFragmentEvent(3));
                        EventBus.getDefault().post(new MessageFragmentEvent(2));
                    }else{//点击跳转
                        // Any other link string is handed to StartPageDataUtil.jumpToPage.
                        StartPageDataUtil.jumpToPage(infoSubBean.getLink());
                    }
                }
            }
        }
    };

    /**
     * The list is requested again each time the fragment resumes, not only on the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Shows the spinner before loading so an explicit load looks like a pull. Does nothing while
     * the layout is not yet bound.
     */
    @Override
    public void getData() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A logged-out user gets a stopped spinner and an emptied adapter instead of a request;
        // the empty view keeps whatever visibility it had.
        if(AppUtils.isLogin()){
            messageServiceListPresenter.getServiceList(pageNumber,40);
        }else{
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if(mAdapter != null){
                mAdapter.clear();
            }
        }

    }

    @Override
    public void getServiceListInfo(ActivitiesListRsp.ActivitiesInfoBean msgListRsp) {
        // The empty view follows only this response: it is shown for a null response, a null list
        // or zero items, and hidden otherwise.
        if (msgListRsp == null || msgListRsp.getList() == null || msgListRsp.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Rows are replaced only when a list came back. A null response or null list keeps the old
        // rows beneath the visible empty view, while an empty list clears them.
        if (mAdapter != null && msgListRsp != null && msgListRsp.getList() != null) {
            mAdapter.clear();
            mAdapter.addAll(msgListRsp.getList());
        }
    }

    /**
     * Ends the pull spinner whether or not data arrived.
     */
    @Override
    public void complete() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Shows the signed-in user's activity messages in a pull-to-refresh list. onRefresh asks the
 * presenter for one page of 40 entries. The results come back through getActivitiesListInfo, which
 * replaces the adapter contents and toggles the empty view, and complete, which stops the spinner.
 * Tapping an item reports it as read if it is unread, then opens its link in WebViewActivity or
 * through StartPageDataUtil depending on linkType. onRefresh uses the presenter without a null
 * check, so initData must already have run when a logged-in refresh happens.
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
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.event.ClearMessageEvent;
import com.garrovio.baogtuan.androidapp.model.bean.ActivitiesListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageActivitiesListView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.MessageActivitiesListPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.WebViewActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.MsgActivitiesAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgActivitiesFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,IMessageActivitiesListView{

    /**
     * Created once in initData and detached in onDestroy, pairing addTachView with disTachView.
     */
    private MessageActivitiesListPresenter messageActivitiesListPresenter;
    @BindView(R.id.fragment_msg_sub_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    ViewPagerSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_msg_empty_view)
    View emptyView;

    private MsgActivitiesAdapter mAdapter;
    /**
     * Nothing in this class changes pageNumber, so every refresh requests page 1 and replaces the
     * list.
     */
    private int pageNumber = 1;

    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            // position indexes the adapter's current data. It is final so that the success
            // callback marks the same index as read.
            final ActivitiesListRsp.ActivitiesInfoSubBean bean = mAdapter.getAllData().get(position);
            if(bean.getIsRead() ==0){//未读，上报已读
                Map<String, String> map = new HashMap<>();
                map.put("messageId", bean.getMessageId());
                // The read report runs asynchronously. The link handling below proceeds at once
                // and does not wait for the response.
                HttpUtil.getInstance().postHandler("intf/message/read", map, BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object o) {
                        LoadingUtil.getInstance().hideLoading();
                        // Posts ClearMessageEvent for any EventBus subscribers, then sets the
                        // local item to read (1) and redraws the list, so a later tap on it sends
                        // no request.
                        EventBus.getDefault().post(new ClearMessageEvent());
                        mAdapter.getAllData().get(position).setIsRead(1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void connectFail(String msg) {
                        // Failures only show a toast. The item stays unread, so the next tap sends
                        // the read report again.
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        ToastUtils.showShortSafe(msg);
                    }
                });
            }
           // TextUtils.isEmpty covers both null and "", so an item with no link only triggers the
           // read report.
           if(!TextUtils.isEmpty(bean.getLink())){
               if(bean.getLinkType() == 1){//H5跳转
                   Intent intent = new Intent(mContext, WebViewActivity.class);
                   intent.putExtra("WEB_URL", bean.getLink());
                   startActivity(intent);
               }else {//原生页跳转
                   StartPageDataUtil.jumpToPage(bean.getLink());
               }
           }
        }
    };

    @Override
    public void initData() {
        // The null check keeps repeated initData calls from creating a second presenter attached
        // to this fragment.
        if(messageActivitiesListPresenter == null){
            messageActivitiesListPresenter = new MessageActivitiesListPresenter();
            messageActivitiesListPresenter.addTachView(this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clears a spinner left running when the fragment leaves the foreground; onResume starts a
        // new load anyway.
        if(swipeRefreshLayout !=null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        if(messageActivitiesListPresenter != null){
            messageActivitiesListPresenter.disTachView();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, so returning from an opened link shows fresh read states.
        onRefresh();
    }
    @Override
    public int getContentView() {
        return R.layout.fragment_msg_sub_layout;
    }

    @Override
    public void initView(View view) {
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(manager);
        mAdapter = new MsgActivitiesAdapter(view.getContext());
        mAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(mAdapter);
        // Item changes do not resize the RecyclerView itself, which lets it skip a relayout on
        // each adapter update.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void getData() {
        if (swipeRefreshLayout != null){
            // Calling onRefresh directly does not start SwipeRefreshLayout's indicator, so it is
            // switched on here first.
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // When logged out, no request is sent. The spinner is stopped and the list emptied, so
        // entries from an earlier session do not remain; the empty view is left as it was.
        if(AppUtils.isLogin()){
            // The page size is fixed at 40 entries per request.
            messageActivitiesListPresenter.getActivitiesList(pageNumber,40);
        }else {
            if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            if(mAdapter != null ){
                mAdapter.clear();
            }
        }
    }

    @Override
    public void getActivitiesListInfo(ActivitiesListRsp.ActivitiesInfoBean bean) {
        // A null bean or an empty list shows the empty view. A non-null bean is expected to return
        // a non-null list.
        if(bean == null || bean.getList().size() ==0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
        if(mAdapter != null){
            // clear followed by addAll replaces the list instead of appending to it, which matches
            // always requesting page 1.
            mAdapter.clear();
            if(bean != null){
                mAdapter.addAll(bean.getList());
            }
        }
    }

    @Override
    public void complete() {
        // Only stops the spinner; the list contents are handled in getActivitiesListInfo.
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

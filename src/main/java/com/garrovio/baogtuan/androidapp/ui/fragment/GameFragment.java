/*
 * Shows a games page built from a list of modules. getData asks the presenter for the modules, and
 * getGameEventsModules loads them into one multi-type adapter. If a game is selected and a
 * game-list module has games, it then requests that game's match list. The match-list callback
 * finds the fight-list module in the adapter data and fills its list in place, paging with pageNum
 * and noMore for the first page, refresh, tab switches and load-more. The presenter also reports
 * the user's sign-up status, which drives isSigned, the status label and where match taps lead.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.GameEventsModuleType;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventsModule;
import com.garrovio.baogtuan.androidapp.model.iview.IGameEventsView;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.presenter.GameEventsPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CompetitionDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.GameEventsAdapter;
import com.garrovio.baogtuan.androidapp.ui.adapter.GameFightListAdapter;
import com.garrovio.baogtuan.androidapp.ui.adapter.GameTabListAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @描述 游戏资讯
 */

public class GameFragment extends BaseFragment implements IGameEventsView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.refresh_layout)
    ViewPagerSwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_game_events)
    RecyclerView rvGameEvents;
    @BindView(R.id.tv_match_status)
    TextView tvMatchStatus;

    private GameEventsAdapter gameEventsAdapter;
    private GameEventsPresenter gameEventsPresenter;
    /**
     * Created once by initCallback and reused for every match-list request, so every page goes
     * through the same handling.
     */
    private GameEventsPresenter.MatchListCallback matchListCallback;

    /**
     * Set from a game tab or, on each module load, from Flags.getInstance().gameEventsCurrentId;
     * load-more does nothing while it is empty.
     */
    private String currentGameId;//当前选中
    /**
     * Match id from the last sign-up status report, opened by the dialog's second button.
     */
    private String currentMatchId;
    private int pageNum = 1;
    private boolean noMore = false;
    /**
     * When true, tapping a match shows the has-match dialog instead of opening that match.
     */
    private boolean isSigned = false;//是否已经报名

    /**
     * Switching game tabs stores the choice in Flags so later module loads keep it, then reloads
     * the match list from page 1.
     */
    private GameTabListAdapter.SelectGameListener selectGameListener = new GameTabListAdapter.SelectGameListener() {
        @Override
        public void selectGame(String game) {
            currentGameId = game;
            Flags.getInstance().gameEventsCurrentId = currentGameId;
            pageNum = 1;
            gameEventsPresenter.getGameMatchList(currentGameId, pageNum, matchListCallback);
        }
    };

    private GameFightListAdapter.SelectFightListener selectFightListener = new GameFightListAdapter.SelectFightListener() {
        @Override
        public void selectFight(GameEventRspBean.MatchListBean.ListBeanX event) {
            // Without a login only the login view is shown.
            if (!AppUtils.isLogin()) {
                LoginUtil.showLoginView(getBaseActivity());
                return;
            }

            if (isSigned) {
                showHasMatchDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("MATCH_ID", event.getMatchId());
                jumpActivity(CompetitionDetailActivity.class, intent);
            }

        }
    };

    @Override
    public void initData() {
        // The null checks here and in initView keep an existing presenter and callback, so the
        // view is attached once and requests share one callback.
        if (gameEventsPresenter == null) {
            gameEventsPresenter = new GameEventsPresenter();
            // Attaches this fragment as the presenter's view; onDestroy detaches it.
            gameEventsPresenter.addTachView(this);
        }
    }

    @Override
    public void initView(View parent) {
        if (matchListCallback == null) {
            initCallback();
        }

        refreshLayout.setOnRefreshListener(this);
        gameEventsAdapter = new GameEventsAdapter(getBaseActivity(), selectGameListener, selectFightListener, new GameEventsAdapter.NoDataListener() {
            @Override
            public void noMore() {
                // When the adapter reports no more data, load-more is ended and disabled 200 ms
                // later, posted on the list view.
                rvGameEvents.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gameEventsAdapter.loadMoreEnd(false);
                        gameEventsAdapter.setEnableLoadMore(false);

                    }
                }, 200);
            }
        });
        rvGameEvents.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGameEvents.setAdapter(gameEventsAdapter);
        gameEventsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging needs a selected game; with no currentGameId nothing is requested.
                if (!noMore && !TextUtils.isEmpty(currentGameId)) {
                    pageNum++;
                    gameEventsPresenter.getGameMatchList(currentGameId, pageNum, matchListCallback);
                }
            }
        }, rvGameEvents);
    }

    private void initCallback() {
        matchListCallback = new GameEventsPresenter.MatchListCallback() {
            @Override
            public void getMatchList(GameEventRspBean.MatchListBean matchListBean) {
                if (isActivityDestroyed) {
                    return;
                }
                // The loop keeps the last item of type GAME_EVENTS_FIGHT_LIST and its index; that
                // module's list is edited in place and only that position is redrawn.
                List<GameEventsModule> list = gameEventsAdapter.getData();
                GameEventsModule module = null;
                int fightModulePosition = 0;
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getItemType() == GameEventsModuleType.GAME_EVENTS_FIGHT_LIST) {//赛事列表模块
                            module = list.get(i);
                            fightModulePosition = i;
                        }
                    }
                }

                // Without a fight-list module there is nowhere to put matches, so loading is ended
                // and disabled.
                if (module != null) {
                    gameEventsAdapter.setEnableLoadMore(true);
                    noMore = false;
                    if (matchListBean != null && matchListBean.getList() != null && !matchListBean.getList().isEmpty()) {

                        // Page 1 clears the module's list so a refresh or new game tab replaces
                        // the matches instead of adding to them; a null list is skipped here and
                        // below.
                        if (pageNum == 1 && module.fightEvents.getList() != null) {
                            module.fightEvents.getList().clear();
                        }

                        if (module.fightEvents.getList() != null) {
                            module.fightEvents.getList().addAll(matchListBean.getList());
                        }

                        gameEventsAdapter.notifyItemChanged(fightModulePosition);

                        // A page under 20 items counts as the last one without checking the total.
                        // Example: 20 items on page 2 of 2 ends loading, while 20 items on page 2
                        // of 5 keeps it open.
                        if (matchListBean.getList().size() < 20) {
                            noMore = true;
                            gameEventsAdapter.loadMoreEnd(true);
                        } else {
                            if (pageNum >= matchListBean.getTotalPage()) {
                                noMore = true;
                                gameEventsAdapter.loadMoreEnd(true);
                            } else {
                                gameEventsAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty or null page ends paging; only on page 1 are the old matches
                        // cleared and redrawn, so an empty later page keeps what is already shown.
                        noMore = true;
                        if (pageNum == 1) { //首页返回空数据
                            module.fightEvents.getList().clear();
                            gameEventsAdapter.notifyItemChanged(fightModulePosition);
                            gameEventsAdapter.loadMoreEnd(false);
                        }
                        gameEventsAdapter.setEnableLoadMore(false);
                    }
                } else {
                    gameEventsAdapter.loadMoreEnd(true);
                    gameEventsAdapter.setEnableLoadMore(false);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameEventsPresenter != null) {
            gameEventsPresenter.disTachView();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_game_layout;
    }

    @Override
    public void getData() {
        // Only the modules are requested here; the match list follows from getGameEventsModules.
        gameEventsPresenter.getGameEvents(pageNum);
    }


    /**
     * 是否已报名某游戏赛事
     *
     * @param status  1:已报名
     */
    @Override
    public void getApplyStatus(int status, String matchId) {
        if (isActivityDestroyed) {
            return;
        }
        currentMatchId = matchId;
        // Only status 1 counts as signed up; any other value hides the label. The listener
        // captures this call's status and matchId, so each report replaces the label's behaviour.
        isSigned = status == 1;
        tvMatchStatus.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        tvMatchStatus.setText(status == 1 ? "已报名" : "我的报名");
        tvMatchStatus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (status == 1 && !TextUtils.isEmpty(matchId)) {
                    Intent intent = new Intent();
                    intent.putExtra("MATCH_ID", matchId);
                    jumpActivity(CompetitionDetailActivity.class, intent);
                }
            }
        });

    }

    @Override
    public void getGameEventsModules(List<GameEventsModule> modules) {
        if (isActivityDestroyed) {
            return;
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Restored from Flags on every module load, so a refresh keeps the game chosen before it.
        currentGameId = Flags.getInstance().gameEventsCurrentId;
        if (modules != null && !modules.isEmpty()) {
            gameEventsAdapter.setNewData(modules);

            boolean hasGame = false;
            // hasGame becomes true when any game-list module has a non-empty game list; the match
            // list is requested only then, and only with a selected game id.
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i).moduleType == GameEventsModuleType.GAME_EVENTS_GAME_LIST && modules.get(i).game != null
                        && modules.get(i).game.getList() != null && !modules.get(i).game.getList().isEmpty()) {
                    hasGame = true;
                }
            }
            if (!TextUtils.isEmpty(currentGameId) && hasGame) {
                // pageNum is 1 here after a refresh, so the callback replaces the match list.
                gameEventsPresenter.getGameMatchList(currentGameId, pageNum, matchListCallback);
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloaded from page 1, as on refresh, every time the fragment becomes visible again.
        if (!hidden) {
            onRefresh();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by back or an outside touch. Button 2 opens
     * currentMatchId's detail, and either button closes the dialog.
     */
    private void showHasMatchDialog() {

        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_has_match_layout)
                .setButton1Id(R.id.dialog_button1_id, "我知道了")
                .setButton2Id(R.id.dialog_button2_id, "查看详情")
                .setActivity(getActivity())
                .build();
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);
        multipurposeDialog.setmClickListener(clickIndex -> {
            // Index 2 is the button registered as button 2; any other index only dismisses.
            if (clickIndex == 2) {
                Intent intent = new Intent();
                intent.putExtra("MATCH_ID", currentMatchId);
                jumpActivity(CompetitionDetailActivity.class, intent);
            }
            multipurposeDialog.dismiss();
        });
        multipurposeDialog.show();
    }
}

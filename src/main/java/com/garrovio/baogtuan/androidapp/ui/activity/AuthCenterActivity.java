/*
 * Shows the user's real-name status and game authentication list on one screen. initData creates
 * the presenter that getData uses, so getData must not run before initData. getData asks
 * UserPresenter for the detail, then fills the status text and the adapter inside the callback.
 * The certified flag set there decides whether a tap on the real-name row opens
 * IdentityAuthActivity. An AuthRelNameEvent delivered on the main thread runs getData again, so
 * the screen shows the new status.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthDetailRspBean;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.AuthGameAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证中心：intf/user/auth/detail 的实名认证状态（未认证时点击进入实名认证）和游戏认证列表
 */
public class AuthCenterActivity extends BaseActivity {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_auth_center_real_name_status)
    TextView realNameStatus;
    @BindView(R.id.activity_auth_center_game_list)
    RecyclerView gameList;

    private UserPresenter presenter;
    private AuthGameAdapter gameAdapter;
    /**
     * Starts false, so a tap on the real-name row opens verification until the first detail
     * arrives.
     */
    private boolean certified;

    @OnClick({R.id.back_rl, R.id.activity_auth_center_real_name_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_auth_center_real_name_layout:
                // 已认证时不再进入
                if (!certified) {
                    startActivity(new Intent(this, IdentityAuthActivity.class));
                }
                break;
        }
    }

    // 实名认证成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AuthRelNameEvent event) {
        // Reloads the detail so that certified and the status text show the new verification.
        getData();
    }

    @Override
    public void initData() {
        // The guard keeps a single presenter if initData runs more than once.
        if (presenter == null) {
            presenter = new UserPresenter();
        }
    }

    @Override
    public void initView() {
        titleText.setText("认证中心");
        gameList.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new AuthGameAdapter(this);
        gameList.setAdapter(gameAdapter);
    }

    @Override
    public void getData() {
        presenter.getAuthDetail(new UserPresenter.AuthDetailCallback() {
            @Override
            public void getAuthDetail(AuthDetailRspBean detail) {
                // Skips the update if the request gave no detail or the screen is closing, which
                // leaves the earlier text and list in place.
                if (detail == null || isFinishing()) {
                    return;
                }
                // isCertification 为 0 表示未实名认证
                certified = detail.getIsCertification() != 0;
                // Any nonzero value, for example 1, shows the certified text followed by the real
                // name.
                realNameStatus.setText(certified ? "已认证 " + detail.getRealName() : "未认证");
                // Clearing first makes addAll replace the rows, so a refresh after an event does
                // not add duplicates.
                gameAdapter.clear();
                gameAdapter.addAll(detail.getGameList());
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_center_layout;
    }
}

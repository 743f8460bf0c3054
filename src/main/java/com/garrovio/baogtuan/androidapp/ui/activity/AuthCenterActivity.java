package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.util.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证中心：显示实名认证状态，未认证时点击进入实名认证
 */
public class AuthCenterActivity extends BaseActivity {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_auth_center_real_name_status)
    TextView realNameStatus;

    @OnClick({R.id.back_rl, R.id.activity_auth_center_real_name_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_auth_center_real_name_layout:
                // 已认证时不再进入
                if (!isCertified()) {
                    startActivity(new Intent(this, IdentityAuthActivity.class));
                }
                break;
        }
    }

    // 实名认证成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AuthRelNameEvent event) {
        showStatus();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleText.setText("认证中心");
        showStatus();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_center_layout;
    }

    private void showStatus() {
        realNameStatus.setText(isCertified() ? "已认证" : "未认证");
    }

    // isCertification 为 0 表示未实名认证
    private boolean isCertified() {
        AuthCodeLoginRsp.UserInfo userInfo = AppUtils.getCurrentUser();
        return userInfo != null && userInfo.getIsCertification() != 0;
    }
}

/*
 * Team-coin detail screen built on the points-detail screen, reusing its layout, bindings and list
 * logic. It sets the detail type to 0 and changes the title. Both the initial balance callback and
 * the user-refresh event fill the amount label with the coin balance formatted by
 * Utils.normalizePrice.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.util.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * B币(团币)明细：与积分明细同一界面和绑定，明细类型为 0，余额显示 bCoin
 */
public class BtbDetailDetailedActivity extends IntegralDetailedActivity {

    @Override
    public void initData() {
        // Assigned before super.initData() so that the inherited loading already uses type 0.
        type = 0;
        super.initData();
    }

    @Override
    public void initView() {
        // The title is written after the parent's setup, so this text is what ends up shown.
        super.initView();
        ((TextView) findViewById(R.id.view_title_text)).setText("团币明细");
    }

    @Override
    public void blockBalanceInfo(double balance, int integral) {
        // Only balance is shown here; the integral argument is ignored on this screen.
        amountText.setText(Utils.normalizePrice(balance));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event) {
        // When user info refreshes, the label is reloaded from the cached bCoin rather than from a
        // new detail request.
        amountText.setText(Utils.normalizePrice(event.loginInfo.getbCoin()));
    }
}

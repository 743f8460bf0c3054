/*
 * Shows a result screen with two exits and no back navigation. The shop button returns RESULT_OK
 * to the caller and closes. The fee button may post a guide event, then finishes every stored
 * activity except the main one, and then posts a fragment-switch event. Views and click routing
 * are wired by the matching _ViewBinding class.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.event.ShowGuideEvent;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class BuyFeeSuccessActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView titleText;

    @BindView(R.id.back_rl)
    RelativeLayout backBtn;

    @OnClick({R.id.btn_go_shop, R.id.btn_go_fee})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_shop:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_go_fee:
                // The default is false, so the guide event with argument 1 is posted only while
                // the stored flag is unset or false.
                boolean balanceShown = SPUtils.getShareBoolean("balance_show_flag", new boolean[]{false});
                if (!balanceShown) {
                    EventBus.getDefault().post(new ShowGuideEvent(1));
                }
                // Close every open activity except the main one
                for (int i = 0; i < BaseApplication.getInstance().store.size(); i++) {
                    // getLocalClassName is relative to the app package, so the literal must stay
                    // package-relative. This activity is also in the store and gets finished here.
                    if (!BaseApplication.getInstance().store.get(i).getLocalClassName()
                            .equals("ui.activity.MainActivity")) {
                        BaseApplication.getInstance().store.get(i).finish();
                    }
                }
                // This is posted after the finish requests, asking for fragment index 0.
                EventBus.getDefault().post(new SwitchFragmentEvent(0));
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_buy_fee_success_layout;
    }

    @Override
    public void initView() {
        // The back control is hidden to match onBackPressed doing nothing, which leaves the two
        // buttons as the only exits.
        backBtn.setVisibility(View.GONE);
        titleText.setText("网费充值");
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}

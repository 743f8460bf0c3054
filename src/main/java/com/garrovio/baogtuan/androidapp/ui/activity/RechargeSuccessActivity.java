/*
 * Shows the amount just recharged, taken from the "amount" string extra, and offers three ways on:
 * the home page, the shop, or buying an internet fee. The back button is hidden, so those choices
 * are the on-screen exits.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;

/**
 * <p>function:充值成功界面</p>
 */
public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backBtn;
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.view_title_right_text)
    TextView rightText;

    @BindView(R.id.activity_recharge_success_amount)
    TextView amountText;


    @Override
    public int getContentView() {
        return R.layout.activity_recharge_success_layout;
    }

    @Override
    public void initView() {
        backBtn.setVisibility(View.GONE);
        titleText.setText("团币充值");
        rightText.setText("回首页");
        rightText.setTextColor(Color.parseColor("#303030"));
        // If the extra is missing, getStringExtra returns null and setText shows empty text.
        String amount = getIntent().getStringExtra("amount");
        amountText.setText(amount);

    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.view_title_right_text,R.id.btn_go_shop,R.id.btn_go_fee})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.view_title_right_text:
                // Unlike the other two cases, this one neither sets RESULT_OK nor calls finish.
                StartPageDataUtil.jumpToPage("0");

                break;

            case R.id.btn_go_shop:

                StartPageDataUtil.jumpToPage("1");
                // The result is set before finish so that a caller waiting for a result receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.btn_go_fee:
                startActivity(new Intent(this, BuyInternetFeeActivity.class));
                setResult(RESULT_OK);
                finish();
                break;

        }
    }


}

/*
 * Lets the user type a redemption code and submit it, showing failures below the input and success
 * in a dialog. A text watcher keeps the confirm button's background, the clear icon and the error
 * line in step with whether the trimmed input is empty. Confirm posts the trimmed code and shows a
 * loading indicator that each callback hides.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>function:兑换码兑换界面</p>
 */
public class RedemptionCodeActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView titleText;

    @BindView(R.id.activity_redemption_code_edit)
    EditText codeEditText;

    @BindView(R.id.activity_redemption_code_confirm)
    TextView confirmBtn;

    @BindView(R.id.activity_redemption_code_clear_icon)
    RelativeLayout clearLayout;

    @BindView(R.id.activity_redemption_code_error)
    TextView errorText;


    @Override
    public int getContentView() {
        return R.layout.activity_redemption_code_layout;
    }

    @Override
    public void initView() {
        titleText.setText("兑换码");
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit wipes the last error, so a failure message stays only until the code
                // changes.
                errorText.setText("");
                // This reads the field rather than the callback's CharSequence, and spaces count
                // as empty: "  " trims to length 0, which gives the half-transparent button and
                // hides the clear icon.
                if(codeEditText.getText().toString().trim().length() > 0){
                    confirmBtn.setBackgroundResource(R.drawable.bg_07ad95_corner_20dp);
                    clearLayout.setVisibility(View.VISIBLE);
                }else{
                    confirmBtn.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_20dp);
                    // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                    // as text comes and goes.
                    clearLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.back_rl,R.id.activity_redemption_code_confirm,R.id.activity_redemption_code_clear_icon})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_rl:
                finish();
                break;

            case R.id.activity_redemption_code_confirm:
                // Same empty test as the watcher, so tapping the faded button does nothing.
                if(codeEditText.getText().toString().trim().length() == 0){
                    return;
                }
                LoadingUtil.getInstance().showLoading("兑换中...");
                Map<String,String> paramMap = new HashMap<>();
                paramMap.put("code",codeEditText.getText().toString().trim());
                HttpUtil.getInstance().postHandler("intf/coupon/exchangeCode", paramMap, BaseModel.class, new HttpCallBack() {
                    @Override
                    public void success(Object model) {
                        // Each of the three callbacks hides the loading indicator first, so it is
                        // removed however the request ends.
                        LoadingUtil.getInstance().hideLoading();
                        showSuccessView();
                    }

                    @Override
                    public void connectFail(String message) {
                        LoadingUtil.getInstance().hideLoading();
                        // Both connectFail and fail show their message in errorText; the next edit
                        // clears it.
                        errorText.setText(message);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        LoadingUtil.getInstance().hideLoading();
                        errorText.setText(msg);
                    }
                });
                break;

            case R.id.activity_redemption_code_clear_icon:
                // Setting empty text fires the watcher, which fades the button again and hides
                // this icon.
                codeEditText.setText("");
                break;
        }
    }

    private void showSuccessView(){
        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_redemption_reward_layout)
                .setButton1Id(R.id.dialog_redemption_reward_ok,"确认")
                .setActivity(this)
                .build();
        // Back and outside touches cannot close the dialog, so only the confirm button dismisses
        // it; the code field keeps its text afterward.
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);
        multipurposeDialog.setmClickListener(id1 -> {
            multipurposeDialog.dismiss();
        });
        multipurposeDialog.show();
    }

}

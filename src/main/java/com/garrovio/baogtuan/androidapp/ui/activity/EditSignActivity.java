/*
 * Lets the user edit the signature of their profile. The current value comes in the "sign" intent
 * extra and is shown only as the hint. A text watcher updates a trimmed-length counter out of 20
 * and the save text colour. Tapping save sends the trimmed text under the key "signature" through
 * the presenter, which is attached in initData and detached in onDestroy. When updateSuccess
 * arrives, the returned user info is saved as JSON under "user_info", RESULT_OK is set and the
 * activity finishes.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IEditUserInfoView;
import com.garrovio.baogtuan.androidapp.presenter.EditUserInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EditSignActivity extends BaseActivity implements IEditUserInfoView {
    @BindView(R.id.view_title_right_text)
    TextView saveBtn;
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_edit_sign_content_edit)
    EditText signEditText;
    @BindView(R.id.activity_edit_sign_count_text)
    TextView signCountText;
    /**
     * Created and attached in initData; OnClick uses it directly when save is tapped with
     * non-blank text.
     */
    private EditUserInfoPresenter mPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_edit_sign_layout;
    }

    @Override
    public void initData() {
        // The guard avoids attaching a second presenter if initData runs again.
        if (mPresenter==null){
            mPresenter = new EditUserInfoPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when no presenter was created.
        if (mPresenter!=null){
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        titleText.setText("签名");
        // Save starts blue; the watcher first recomputes its colour on the first edit.
        saveBtn.setTextColor(Color.parseColor("#25A0FE"));
        saveBtn.setText("保存");
        signEditText.setHint(getIntent().getStringExtra("sign"));
        signEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts trimmed characters: "hi there " shows "8/20" and turns save blue, while
                // empty or all-space text shows "0/20" and turns it grey.
                signCountText.setText(signEditText.getText().toString().trim().length()+"/20");
                if (signEditText.getText().toString().trim().length()>0){
                    saveBtn.setTextColor(Color.parseColor("#25A0FE"));
                }else{
                    saveBtn.setTextColor(Color.parseColor("#6D7278"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.back_rl, R.id.view_title_right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.view_title_right_text:
                // Whitespace-only text is treated as empty, so nothing is sent and no loading
                // indicator appears.
                if (signEditText.getText().toString().trim().equals("")){
                    return;
                }else{
                    LoadingUtil.getInstance().showLoading("修改中...");
                    Map<String,String> map = new HashMap<>();
                    // The request key is "signature", not the "sign" extra key used for the hint.
                    map.put("signature",signEditText.getText().toString().trim());
                    mPresenter.updateUserInfo(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSuccess(AuthCodeLoginRsp.UserInfo userInfo) {
        // Replaces the stored "user_info" JSON with the profile returned by the update.
        SPUtils.putShareValue("user_info",new Gson().toJson(userInfo));
        setResult(RESULT_OK);
        finish();
    }
}

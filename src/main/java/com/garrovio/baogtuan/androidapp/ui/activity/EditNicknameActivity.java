/*
 * Lets the user type a new nickname, shows its trimmed length and whether it is empty in the title
 * bar, and submits it through EditUserInfoPresenter. Views come from Butter Knife bindings.
 * initData creates and attaches the presenter, and onDestroy detaches it before the activity is
 * torn down. Save sends a one-entry map, and the presenter's callback updateSuccess caches the
 * returned user info as JSON and closes the screen with RESULT_OK.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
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

public class EditNicknameActivity extends BaseActivity implements IEditUserInfoView {
    @BindView(R.id.view_title_right_text)
    TextView saveBtn;
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_edit_nickname_content_edit)
    EditText nicknameEditText;
    @BindView(R.id.activity_edit_nickname_count_text)
    TextView nicknameCountText;
    @BindView(R.id.activity_edit_nickname_clear_icon)
    RelativeLayout clearLayout;
    /**
     * Created once in initData with this activity attached as its view, and detached in onDestroy.
     */
    private EditUserInfoPresenter mPresenter;


    @Override
    public int getContentView() {
        return R.layout.activity_edit_nickname_layout;
    }

    @Override
    public void initData() {
        // The null guard makes a repeated initData call reuse the attached presenter instead of
        // creating and attaching a second one.
        if (mPresenter == null) {
            mPresenter = new EditUserInfoPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.disTachView();
        super.onDestroy();
    }

    @Override
    public void initView() {
        titleText.setText("昵称");
        saveBtn.setText("保存");
        nicknameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length over 10. For example, "  ab " gives "2/10".
                // The counter only displays the length; no limit is applied in this class.
                nicknameCountText.setText(nicknameEditText.getText().toString().trim().length()+"/10");
                // Whitespace-only text counts as empty: save takes the second color, and the clear
                // icon turns INVISIBLE, so it keeps its layout space.
                if (nicknameEditText.getText().toString().trim().length()>0){
                    saveBtn.setTextColor(Color.parseColor("#25A0FE"));
                    clearLayout.setVisibility(View.VISIBLE);
                }
                else {
                    saveBtn.setTextColor(Color.parseColor("#6D7278"));
                    clearLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void getData() {
        String nickname = getIntent().getStringExtra("nickname");
        // The current nickname is set only as a hint. The field therefore starts empty, and save
        // does nothing until the user types.
        if (!TextUtils.isEmpty(nickname)){
            nicknameEditText.setHint(nickname);
        }

    }

    @OnClick({R.id.back_rl,R.id.view_title_right_text,R.id.activity_edit_nickname_clear_icon})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_edit_nickname_clear_icon:
                // Setting empty text fires onTextChanged, which resets the counter to "0/10" and
                // hides the clear icon.
                nicknameEditText.setText("");
                break;
            case R.id.view_title_right_text:
                // Blank or whitespace-only input returns here before any loading indicator or
                // request.
                if (nicknameEditText.getText().toString().trim().equals("")){
                    return;
                }
                LoadingUtil.getInstance().showLoading("修改中...");
                Map<String,String> map = new HashMap<>();
                // The trimmed text is the only entry, sent under the key "nickname".
                map.put("nickname",nicknameEditText.getText().toString().trim());
                mPresenter.updateUserInfo(map);
                break;
        }
    }

    @Override
    public void updateSuccess(AuthCodeLoginRsp.UserInfo userInfo) {
        // Overwrites the JSON stored under "user_info" with the returned user. RESULT_OK tells the
        // starting screen that the nickname was changed.
        SPUtils.putShareValue("user_info",new Gson().toJson(userInfo));
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Lets the user edit the school entry of their profile. The current value arrives as the "school"
 * intent extra and is shown only as the hint, so the field starts empty. A text watcher keeps a
 * trimmed-length counter, the save text colour and the clear icon in step with the input. Tapping
 * save sends the trimmed text under the key "school" through the presenter, which is attached in
 * initData and detached in onDestroy. On updateSuccess the returned user info is stored as JSON,
 * RESULT_OK is set and the screen closes.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class EditSchoolActivity extends BaseActivity implements IEditUserInfoView {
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
     * Created and attached once in initData; OnClick calls it directly when save is tapped with
     * non-blank text, so it must exist by then.
     */
    private EditUserInfoPresenter mPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_edit_nickname_layout;
    }

    @Override
    public void initData() {
        // The null guard keeps a repeat call from creating and attaching a second presenter.
        if (mPresenter==null){
            mPresenter = new EditUserInfoPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when no presenter was ever created; the detach happens before the activity
        // itself is torn down.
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
        titleText.setText("学校");
        saveBtn.setText("保存");
        nicknameCountText.setText("0/20");
        nicknameEditText.setHint(getIntent().getStringExtra("school"));
        // The 20-character cap limits raw input, spaces included, while the counter shows the
        // trimmed length, so "  ab" reads 2/20 though it fills 4 of the 20 slots.
        nicknameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        nicknameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: input " abc " trims to length 3, so the counter reads "3/20", save
                // turns blue and the clear icon shows; whitespace-only input reads "0/20", turns
                // grey and hides the icon.
                nicknameCountText.setText(nicknameEditText.getText().toString().trim().length()+"/20");
                if (nicknameEditText.getText().toString().trim().length()>0){
                    saveBtn.setTextColor(Color.parseColor("#25A0FE"));
                    clearLayout.setVisibility(View.VISIBLE);
                }else{
                    saveBtn.setTextColor(Color.parseColor("#6D7278"));
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row
                    // does not shift as text comes and goes.
                    clearLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.back_rl, R.id.view_title_right_text, R.id.activity_edit_nickname_clear_icon})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.view_title_right_text:
                // Blank or whitespace-only text sends nothing and shows no loading indicator.
                if (nicknameEditText.getText().toString().trim().equals("")){
                    return;
                }else{
                    LoadingUtil.getInstance().showLoading("修改中...");
                    Map<String,String> map = new HashMap<>();
                    map.put("school",nicknameEditText.getText().toString().trim());
                    mPresenter.updateUserInfo(map);
                }
                break;
            case R.id.activity_edit_nickname_clear_icon:
                // Setting empty text fires the watcher, which resets the counter to 0/20, greys
                // save and hides this icon.
                nicknameEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSuccess(AuthCodeLoginRsp.UserInfo userInfo) {
        // Overwrites the stored "user_info" entry with the profile returned by the update,
        // serialized by Gson.
        SPUtils.putShareValue("user_info",new Gson().toJson(userInfo));
        // RESULT_OK lets a caller that started this screen for a result know the edit succeeded.
        setResult(RESULT_OK);
        finish();
    }
}

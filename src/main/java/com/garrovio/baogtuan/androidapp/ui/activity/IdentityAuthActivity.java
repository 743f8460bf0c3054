/*
 * Collects a real name and an 18-character ID number, validates them as the user types and submits
 * them through UserPresenter.authRelName. Two text watchers keep nameValidFlag and idCodeValidFlag
 * up to date. After each change they set the confirm button's background alpha to 255 when both
 * flags are true, or to 122 otherwise. The confirm click checks the same flags before submitting.
 * The screen closes when an AuthRelNameEvent is delivered on the main thread.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.util.IDUtils;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityAuthActivity extends BaseActivity {

    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_name_clear)
    ImageView btnNameClear;
    @BindView(R.id.tv_name_error)
    TextView tvNameError;
    @BindView(R.id.et_id_code)
    EditText etIdCode;
    @BindView(R.id.btn_id_clear)
    ImageView btnIdClear;
    @BindView(R.id.tv_id_error)
    TextView tvIdError;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private UserPresenter presenter;
    /**
     * Both values are copied from the watchers on each change and are what the confirm click
     * submits.
     */
    private String idCode;
    private String userName;

    /**
     * Both flags start false, so confirm does nothing until each watcher has seen valid input.
     */
    private boolean nameValidFlag = false;
    private boolean idCodeValidFlag = false;

    @Override
    public int getContentView() {
        return R.layout.activity_identity_auth_layout;
    }

    @Override
    public void initView() {
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke hides the name error. A name counts as valid whenever it is
                // non-empty; even a single space passes.
                userName = s.toString();
                tvNameError.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userName)) {
                    nameValidFlag = true;
                    btnNameClear.setVisibility(View.VISIBLE);
                } else {
                    nameValidFlag = false;
                    btnNameClear.setVisibility(View.GONE);
                }
                // Both watchers repeat this check so the button reflects whichever field changed
                // last.
                if (nameValidFlag && idCodeValidFlag){
                    btnConfirm.getBackground().setAlpha(255);
                } else {
                    btnConfirm.getBackground().setAlpha(122);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etIdCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCode = s.toString();

                // The clear icon shows whenever the field has text; the invalid-number branch
                // below hides it again.
                btnIdClear.setVisibility(TextUtils.isEmpty(idCode) ? View.GONE : View.VISIBLE);
                // The number is checked only at exactly 18 characters. At 17 or 19 characters the
                // flag is false and no error shows. At 18, IDUtils.isIDNumber decides, and a
                // failure shows the error text.
                if (idCode.length() == 18) {
                    boolean isIDNumber = IDUtils.isIDNumber(idCode);
                    if (isIDNumber){
                        idCodeValidFlag = true;
                        tvIdError.setVisibility(View.GONE);
                    } else {
                        idCodeValidFlag = false;
                        tvIdError.setVisibility(View.VISIBLE);
                        btnIdClear.setVisibility(View.GONE);
                    }
                } else {
                    tvIdError.setVisibility(View.GONE);
                    idCodeValidFlag = false;
                }
                if (nameValidFlag && idCodeValidFlag){
                    btnConfirm.getBackground().setAlpha(255);
                } else {
                    btnConfirm.getBackground().setAlpha(122);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The presenter is created lazily once and is used only by the confirm click.
     */
    @Override
    public void initData() {
        if (presenter == null){
            presenter = new UserPresenter();
        }
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_name_clear, R.id.btn_id_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_name_clear:
                //清除输入框名字
                etName.setText("");
                // etName.setText("") notifies the watcher above, which also empties userName,
                // clears nameValidFlag and hides the clear icon.
                userName = "";
                break;
            case R.id.btn_id_clear:
                //清除身份证号码
                etIdCode.setText("");
                idCode = "";
                break;
            case R.id.btn_confirm:
                //点击确认，提交实名认证
                if (idCodeValidFlag && nameValidFlag) {
                    presenter.authRelName(userName, idCode);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AuthRelNameEvent event){
        // Any non-null event closes the screen; the event's contents are not read.
        if (event != null){
            finish();
        }
    }
}

/*
 * Collects a role name for a game given by the "GAME_ID" and "GAME_NAME" extras and asks
 * RoleManagePresent to create the role. The screen closes on the back arrow, when no game id is
 * passed, or when a CreateRoleSuccessEvent reaches it.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.CreateRoleSuccessEvent;
import com.garrovio.baogtuan.androidapp.presenter.RoleManagePresent;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleInfoActivity extends BaseActivity {


    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_role_name)
    EditText tvRoleName;
    @BindView(R.id.btn_save_and_use)
    TextView btnSaveAndUse;

    private String gameId;
    private String gameName;


    private RoleManagePresent roleManagePresent;

    @Override
    public int getContentView() {
        return R.layout.activity_role_info_layout;
    }

    @Override
    public void initView() {
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
        // gameName is whatever initData last stored; if it is still null, setText shows empty
        // text.
        tvGameName.setText(gameName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra("GAME_ID");
        gameName = getIntent().getStringExtra("GAME_NAME");
        // An empty or missing id calls finish, but the method goes on and still creates the
        // presenter.
        if (TextUtils.isEmpty(gameId)) {
            finish();
        }
        roleManagePresent = new RoleManagePresent();
    }

    @Override
    public void getData() {

    }


    @OnClick(R.id.btn_save_and_use)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_and_use:
                String roleName = tvRoleName.getText().toString();
                // Only a null or zero-length name is refused; the name is not trimmed, so "  " is
                // accepted.
                if (TextUtils.isEmpty(roleName)) {
                    ToastUtils.showShortSafe("请输入角色昵称");
                    return;
                }
                // The game id and the typed name are passed, with empty strings for the second and
                // fourth arguments.
                roleManagePresent.createRole(gameId, "", roleName, "");
                break;
        }
    }

    /**
     * Runs on the main thread for each CreateRoleSuccessEvent delivered to this instance and
     * closes the screen; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CreateRoleSuccessEvent pos) {
        finish();
    }

}

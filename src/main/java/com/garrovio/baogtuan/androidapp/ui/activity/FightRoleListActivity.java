/*
 * Lists the user's roles for one game, identified by the GAME_ID and GAME_NAME intent extras.
 * Through FightRoleAdapter's callbacks the user either picks a role, which is broadcast as a
 * SelectRoleEvent before the screen closes, or deletes one through RoleManagePresent, after which
 * getData reloads the list. The add button opens RoleInfoActivity with the same game extras, and a
 * CreateRoleSuccessEvent closes this screen.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.CreateRoleSuccessEvent;
import com.garrovio.baogtuan.androidapp.event.SelectRoleEvent;
import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;
import com.garrovio.baogtuan.androidapp.presenter.RoleManagePresent;
import com.garrovio.baogtuan.androidapp.ui.adapter.FightRoleAdapter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FightRoleListActivity extends BaseActivity {

    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.rv_role_list)
    RecyclerView rvRoleList;
    @BindView(R.id.btn_add_role)
    TextView btnAddRole;

    private FightRoleAdapter roleAdapter;
    private RoleManagePresent roleManagePresent;

    private String gameId;
    private String gameName;

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra("GAME_ID");
        gameName = getIntent().getStringExtra("GAME_NAME");
        // finish() only schedules the close; the method keeps running and still creates the
        // presenter, so later calls on roleManagePresent do not meet a null.
        if (TextUtils.isEmpty(gameId)){
            finish();
        }

        roleManagePresent = new RoleManagePresent();
    }

    @Override
    public void initView() {
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void click() {
                finish();
            }
        });

        roleAdapter = new FightRoleAdapter(this, new FightRoleAdapter.SelectRoleListener() {
            @Override
            public void selectRole(RoleListRspBean.ListBean listBean) {
                // The chosen ListBean leaves this screen only as an event, so whatever screen
                // needs the choice must listen for SelectRoleEvent.
                EventBus.getDefault().post(new SelectRoleEvent(listBean));
                finish();
            }

            @Override
            public void deleteRole(RoleListRspBean.ListBean listBean) {
                // The text means "Deleting..."; the loader is shown before the delete request is
                // sent.
                LoadingUtil.getInstance().showLoading("删除中...");
                roleManagePresent.deleteRole(gameId, listBean.getAccountId(), new RoleManagePresent.DeleteRoleCallback() {
                    @Override
                    public void deleteRoleSuccess() {
                        // On success the whole list is fetched again rather than the row being
                        // removed locally.
                        getData();
                    }
                });
            }
        });
        rvRoleList.setLayoutManager(new LinearLayoutManager(this));
        rvRoleList.setAdapter(roleAdapter);
    }

    @Override
    public void getData() {
        roleManagePresent.getRoleList(gameId, new RoleManagePresent.RoleListCallback() {
            @Override
            public void getRoleListBean(RoleListRspBean roleListRspBean) {
                // A null response or null list leaves the current rows untouched; otherwise clear
                // runs before addAll, so repeated loads replace the rows instead of duplicating
                // them.
                if (roleListRspBean != null && roleListRspBean.getList() != null){
                    roleAdapter.clear();
                    roleAdapter.addAll(roleListRspBean.getList());

                    // Marks the currently selected role using the id returned in the same response
                    // as the list.
                    roleAdapter.setCurrentRoleId(roleListRspBean.getSelectRole());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CreateRoleSuccessEvent event){
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_fight_role_list_layout;
    }

    @OnClick(R.id.btn_add_role)
    public void onViewClicked() {
        // Forwards both game extras unchanged so RoleInfoActivity works on the same game.
        Intent intent = new Intent();
        intent.putExtra("GAME_NAME", gameName);
        intent.putExtra("GAME_ID", gameId);
        jumpActivity(RoleInfoActivity.class, intent);
    }
}

/*
 * Shows a screen where the user picks interest labels in three fixed categories and submits them.
 * getData builds the three category buckets and three empty selection lists, then asks the
 * presenter for the label list; blockInterestList sorts the returned labels into the buckets by
 * type, pre-selects the ones already tied to a user, and posts an InterestEvent. Each
 * InterestEvent recomputes whether anything is selected, which gates the confirm button. A reward
 * above zero makes the back button warn before leaving, and a successful save can open a dialog
 * that jumps elsewhere.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.InterestEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.InterestItemBean;
import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IInterestView;
import com.garrovio.baogtuan.androidapp.presenter.InterestPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.InterestPointAdapter;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.TitleView;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestPointActivity extends BaseActivity implements IInterestView {

    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.rv_interest_list)
    RecyclerView interestRecy;
    @BindView(R.id.btn_confirm)
    TextView confirmBtn;
    @BindView(R.id.ll_save_success)
    LinearLayout llSaveSuccess;

    /**
     * Set only by the InterestEvent handler and cleared after a successful save, so the confirm
     * click does nothing until at least one label is selected.
     */
    private boolean canSubmit = false;
    private InterestPointAdapter mAdapter;
    /**
     * The three category beads shown by the adapter, in fixed order: index 0, 1 and 2 match label
     * types 0, 1 and 2.
     */
    private List<InterestItemBean> list = new ArrayList<>();
    /**
     * Selected label ids per category, parallel to list by index; this same instance is passed to
     * the adapter and read back when submitting.
     */
    private List<List<String>> labelList = new ArrayList<>();
    private InterestPresenter mPresenter;
    private boolean isFromTask;
    /**
     * True only when the server reports a reward above zero; it routes the back button to the
     * leave dialog instead of closing at once.
     */
    private boolean isFirstSet = false;
    private double rewardAmount;
    @Override
    public int getContentView() {
        return R.layout.activity_interest_point_layout;
    }

    @Override
    public void initData() {
        // The presenter must exist before getData runs, because getData calls it without a null
        // check.
        if(mPresenter == null){
            mPresenter = new InterestPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if(mPresenter != null){
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Defaults to true when the extra is missing, which means the success dialog then finishes
        // without jumping anywhere.
        isFromTask = getIntent().getBooleanExtra("isFromTask",true);
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void click() {
                if(isFirstSet){
                    showLeaveDialog();
                }else{
                    finish();
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canSubmit) {
                    return;
                }
                // Joins every selected id with a trailing comma, e.g. "a","b" in category 0 and
                // "c" in category 2 give "a,b,c,".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < labelList.size(); i++) {
                    if (!labelList.get(i).isEmpty()) {
                        for (int j = 0; j < labelList.get(i).size(); j++) {
                            sb.append(labelList.get(i).get(j) + ",");
                        }
                    }
                }
                Map<String,String> map = new HashMap<>();
                map.put("labels",sb.toString());
                mPresenter.submitInterestInfo(map);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        interestRecy.setLayoutManager(layoutManager);
        mAdapter = new InterestPointAdapter(this,labelList);
        interestRecy.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        InterestItemBean interestItemBean = new InterestItemBean("端游");
        interestItemBean.setList(new ArrayList<>());
        InterestItemBean interestItemBean1 = new InterestItemBean("手游");
        interestItemBean1.setList(new ArrayList<>());
        InterestItemBean interestItemBean2 = new InterestItemBean("爱好");
        interestItemBean2.setList(new ArrayList<>());
        list.add(interestItemBean);
        list.add(interestItemBean1);
        list.add(interestItemBean2);
        // One empty selection list per category, so labelList.get(0..2) is valid before the server
        // replies.
        for (int i = 0; i < 3; i++) {
            List<String> labels = new ArrayList<>();
            labelList.add(labels);
        }
        Map<String,String> map = new HashMap<>();
        mPresenter.getInterestList(map);
    }
    @Override
    public void blockInterestList(InterestListRsp.InterestInfoBean bean) {
        // The category buckets are emptied before refilling, so a repeated reply does not stack
        // labels in the buckets.
        for (int i=0;i<list.size();i++){
            list.get(i).getList().clear();
        }
        if (bean != null && bean.getList()!=null) {
            // Reward and selections are only read when the reply carries a list; a null reply
            // still posts the event below, which then disables the confirm button if nothing is
            // selected.
            rewardAmount = bean.getTaskReward();
            if (rewardAmount > 0) {
                isFirstSet = true;
            }
            // Types other than 0, 1 or 2 are dropped; e.g. types [0, 2, 5] put the first label in
            // category 0, the second in category 2 and skip the third.
            for (int i=0;i<bean.getList().size();i++){
                if(bean.getList().get(i).getType() == 0){
                    list.get(0).getList().add(bean.getList().get(i));
                }else if(bean.getList().get(i).getType() == 1){
                    list.get(1).getList().add(bean.getList().get(i));
                }else if(bean.getList().get(i).getType() == 2){
                    list.get(2).getList().add(bean.getList().get(i));
                }
            }
            for (int i=0;i<list.get(0).getList().size();i++){
                // A label with a non-empty user id is treated as already chosen and its label id
                // is pre-selected.
                if(!TextUtils.isEmpty(list.get(0).getList().get(i).getUserId())){
                    labelList.get(0).add(list.get(0).getList().get(i).getLabelId());
                }
            }
            for (int i=0;i<list.get(1).getList().size();i++){
                if(!TextUtils.isEmpty(list.get(1).getList().get(i).getUserId())){
                    labelList.get(1).add(list.get(1).getList().get(i).getLabelId());
                }
            }
            for (int i=0;i<list.get(2).getList().size();i++){
                if(!TextUtils.isEmpty(list.get(2).getList().get(i).getUserId())){
                    labelList.get(2).add(list.get(2).getList().get(i).getLabelId());
                }
            }
            if(this.mAdapter != null){
                mAdapter.clear();
                mAdapter.addAll(list);
            }
        }
        // Posting here makes the confirm button reflect the pre-selected labels right after
        // loading.
        EventBus.getDefault().post(new InterestEvent());
    }

    @Override
    public void blockSetInterestSuccess(AuthCodeLoginRsp.JumpToBean jumpTo) {
        llSaveSuccess.setVisibility(View.VISIBLE);
        // The faded background and cleared flag block a second submit until another InterestEvent
        // finds a selection.
        confirmBtn.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_20dp);
        canSubmit = false;
        // The success banner hides itself after 3000 ms.
        llSaveSuccess.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSaveSuccess.setVisibility(View.GONE);
            }
        },3000);
        if(jumpTo != null){
            showSuccessDialog(jumpTo);
        }
    }

    private void showSuccessDialog(AuthCodeLoginRsp.JumpToBean jumpTo) {
        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_interest_point_set_success_layout)
                .setButton1Id(R.id.dialog_button1_id, jumpTo.getContent())
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);
        // Button index 1 jumps to the target page only when not opened from a task, and finishes
        // either way; any other index only dismisses the dialog.
        multipurposeDialog.setmClickListener(index -> {
            multipurposeDialog.dismiss();
            if (index == 1) {
                if(!isFromTask) {
                    StartPageDataUtil.jumpToPage(jumpTo.getJumpTo());
                }
                finish();

            }
        });
        multipurposeDialog.show();
    }

    private void showLeaveDialog() {
        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_interest_no_choose_layout)
                .setButton1Id(R.id.btn_back, "回去完成选择")
                .setDialogContent(R.id.tv_reward_amount, Utils.normalizePrice(rewardAmount))
                .setDialogContent2(R.id.tv_reward_unit, "积分")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);
        multipurposeDialog.setmClickListener(index -> {
            multipurposeDialog.dismiss();
            // Index 1 is the back-to-choosing button and keeps the screen open; any other index,
            // such as the close control, leaves the screen.
            if(index != 1) {
                finish();
            }
        });
        multipurposeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(InterestEvent interestEvent) {
        // Rebuilds the same joined string as the confirm click; the button is enabled only when at
        // least one category holds a selected id.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labelList.size(); i++) {
            if (!labelList.get(i).isEmpty()) {
                for (int j = 0; j < labelList.get(i).size(); j++) {
                    sb.append(labelList.get(i).get(j) + ",");
                }
            }
        }
        if (sb.toString().isEmpty()) {
            confirmBtn.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_20dp);
            canSubmit = false;
        } else {
            confirmBtn.setBackgroundResource(R.drawable.bg_07ad95_corner_20dp);
            canSubmit = true;
        }

    }
}

/*
 * Binds task-center rows and handles taps on them according to task status. Each row shows one of
 * five status views chosen by its status code. A tap either fetches task details through the
 * shared TaskPresenter and opens a finish or take dialog, claims the reward, or jumps onward. When
 * the jump target is "19", the jump goes through CommodityInfoPresenter to CreateOrderActivity.
 * Accepting the take dialog calls takeTask and, on success, posts a TaskCenterRefreshEvent.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.event.ShowGuideEvent;
import com.garrovio.baogtuan.androidapp.event.TaskCenterRefreshEvent;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.TaskCenterDataRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.TaskDetailRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.presenter.TaskPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import org.greenrobot.eventbus.EventBus;

public class TaskListAdapter extends BaseRecyclerViewAdapter<TaskCenterDataRspBean.TaskBean> {
    private Context context;
    /**
     * A single presenter, made in the constructor, serves every row's clicks and both dialogs.
     */
    private TaskPresenter taskPresenter;

    public TaskListAdapter(Context context) {
        super(context);
        this.context = context;
        taskPresenter = new TaskPresenter();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TaskCenterDataRspBean.TaskBean>(parent, R.layout.item_task_list_layout) {
            @Override
            public void setData(TaskCenterDataRspBean.TaskBean data, int position) {
                super.setData(data, position);
                holder.setImageUrl(R.id.iv_task_img,data.getImg());
                holder.setText(R.id.tv_task_name,data.getName());
                holder.setText(R.id.tv_task_integral,data.getNumber()+"积分");
                holder.setText(R.id.tv_task_progress,data.getProgress());
                holder.setVisible(R.id.tv_task_progress,!TextUtils.isEmpty(data.getProgress()));
                // Statuses 0 to 4 each show exactly one of these five views; any other status
                // shows none of them.
                holder.setVisible(R.id.btn_task_detail,data.getStatus()==3);
                holder.setVisible(R.id.tv_task_status_ylq,data.getStatus()==2);
                holder.setVisible(R.id.tv_task_status_ljf,data.getStatus()==1);
                holder.setVisible(R.id.tv_task_status_lqrw,data.getStatus()==4);
                holder.setVisible(R.id.tv_task_status_qwc,data.getStatus()==0);
                //点击任务项，按状态处理
                holder.setOnClickListener(R.id.cl_task_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getStatus()==3){//待完成
                            // The dialog opens only after the detail request calls back with a
                            // non-null result; a null result leaves the tap with no visible
                            // effect.
                            taskPresenter.getTaskDetail(data.getId(), new TaskPresenter.TaskDetailCallback() {
                                @Override
                                public void getTaskDetail(TaskDetailRspBean detailRspBean) {
                                    if (detailRspBean!=null){
                                        showFinishDialog(detailRspBean);
                                    }
                                }
                            });
                        }else if (data.getStatus()==1){//立即领分
                            // The reward is claimed directly, with no dialog, by passing the whole
                            // bound item.
                            taskPresenter.takeWelfare(data);
                        }else if (data.getStatus()==4){//待领取
                            //开始任务弹框
                            taskPresenter.getTaskDetail(data.getId(), new TaskPresenter.TaskDetailCallback() {
                                @Override
                                public void getTaskDetail(TaskDetailRspBean detailRspBean) {
                                    if (detailRspBean!=null) {
                                        showTakeDialog(detailRspBean);
                                    }
                                }
                            });
                        }else if (data.getStatus()==0){//去完成
                            // Names containing 下机 also post ShowGuideEvent(3), and the jump below
                            // still runs afterwards.
                            if (data.getName().contains("下机")){
                                EventBus.getDefault().post(new ShowGuideEvent(3));
                            }
                            //跳转下单
                            if (data.getJumpTo().equals("19")){
                                // The loading indicator is shown before the request. The commodity
                                // is looked up by relateId, and only a non-null result starts
                                // CreateOrderActivity with that result under the orderInfo extra.
                                LoadingUtil.getInstance().showLoading("加载中...");
                                new CommodityInfoPresenter().getCommodityBaseInfo(data.getRelateId(), new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                                    @Override
                                    public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseRsp) {
                                        if (commodityBaseRsp!=null){
                                            Intent intent = new Intent(mContext, CreateOrderActivity.class);
                                            intent.putExtra("orderInfo",commodityBaseRsp);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                });
                            }else {
                                // Every other jump target is passed to StartPageDataUtil
                                // unchanged.
                                StartPageDataUtil.jumpToPage(data.getJumpTo());
                            }

                        }
                    }
                });
            }
        };
    }

    //待完成弹窗
    private void showFinishDialog(TaskDetailRspBean data) {
        // The end time is prefixed with 截止, and the task rule goes into the second content view.
        MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_to_finish_task_layout)
                .setDialogContent(R.id.dialog_content_id, "截止"+data.getEndTime())
                .setDialogContent2(R.id.dialog_content2_id, data.getRule())
                .setButton1Id(R.id.dialog_button1_id, "取消")
                .setButton2Id(R.id.dialog_button2_id, "确定")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(context)
                .build();
        // Back presses and outside taps are turned off, so the dialog closes only through its own
        // views.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Every click index just dismisses the dialog; it takes no other action.
        dialog.setmClickListener((index) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    //待领取弹窗
    private void showTakeDialog(TaskDetailRspBean data) {
        MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_get_task_layout)
                .setDialogContent(R.id.dialog_content_id,"截止" + data.getEndTime())
                .setDialogContent2(R.id.dialog_content2_id,data.getRule())
                .setButton1Id(R.id.dialog_button1_id,"领取任务" )
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(context)
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener((index) -> {
            // Only click index 1 takes the task; every index, including 1, then dismisses the
            // dialog.
            if (index==1){
                //领取任务
                taskPresenter.takeTask(data.getId(), new TaskPresenter.GetTaskCallback() {
                    @Override
                    public void getTaskSuccess() {
                        EventBus.getDefault().post(new TaskCenterRefreshEvent());
                    }
                });
            }
            dialog.dismiss();
        });
        dialog.show();
    }
}

/*
 * Shows a vertical list of task entries, filled from a task list passed in through refreshData.
 * refreshData may run before or after the view exists, so the list is cached in mTaskList.
 * initView replays that cache into the adapter once the adapter is built. refreshData also pushes
 * the list straight into the adapter when one already exists.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.model.bean.TaskCenterDataRspBean;
import com.garrovio.baogtuan.androidapp.presenter.TaskPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.TaskListAdapter;

import java.util.List;

public class TaskListFragment extends BaseFragment {
    @BindView(R.id.task_list_recycler)
    RecyclerView taskListRecycler;
    private TaskPresenter taskPresenter;
    private TaskListAdapter taskListAdapter;
    /**
     * Last non-empty list given to refreshData, kept so initView can fill an adapter created
     * later.
     */
    private List<TaskCenterDataRspBean.TaskBean> mTaskList;

    @Override
    public int getContentView() {
        return R.layout.fragment_task_list_layout;
    }

    public static TaskListFragment getInstance() {
        return new TaskListFragment();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView(View view) {
        taskPresenter = new TaskPresenter();
        taskListRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        taskListAdapter = new TaskListAdapter(getBaseActivity());
        taskListRecycler.setAdapter(taskListAdapter);
        // Replays a list that arrived before the view was built; clearing first keeps entries from
        // being doubled.
        if (mTaskList != null && ! mTaskList.isEmpty()) {
            taskListAdapter.clear();
            taskListAdapter.addAll(mTaskList);
        }
    }

    @Override
    public void initData() {

    }

    public void refreshData(List<TaskCenterDataRspBean.TaskBean> mTaskList) {
        // A null or empty list is ignored, so both the cache and the shown rows keep their
        // previous contents.
        if (mTaskList != null && ! mTaskList.isEmpty()) {
            this.mTaskList = mTaskList;
           // The adapter is null until initView has run; the cached list covers that case.
           if (taskListAdapter != null) {
               taskListAdapter.clear();
               taskListAdapter.addAll(mTaskList);
           }
        }
    }
}

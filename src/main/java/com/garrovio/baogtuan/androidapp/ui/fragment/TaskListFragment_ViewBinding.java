/*
 * Binds the RecyclerView with id task_list_recycler in the inflated layout to TaskListFragment's
 * taskListRecycler field, and clears that field again on unbind.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;

public class TaskListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this view or it is not a RecyclerView, so the field is not left
    // null by a missing view.
    target.taskListRecycler = Utils.findRequiredViewAsType(source, R.id.task_list_recycler, "field 'taskListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference before the base class clears its own bindings.
    target.taskListRecycler = null;

    super.unbind();
  }
}

/*
 * Binds CompetitionResultFragment's single RecyclerView field to the rv_result view of its layout
 * and clears it on unbind. A second unbind throws because the target is already null.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;

public class CompetitionResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompetitionResultFragment target;

  @UiThread
  public CompetitionResultFragment_ViewBinding(CompetitionResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails at once if the layout has no rv_result view or that view is not a
    // RecyclerView. Without this check, the failure would show up later when initView first uses
    // the field.
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompetitionResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;

    super.unbind();
  }
}

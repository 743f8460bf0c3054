/*
 * Links SaveMoneyFragment's list and empty view to its inflated layout and later clears them. The
 * constructor finds both ids in source and writes them into the fragment's package-visible fields,
 * casting the list to RecyclerView. unbind sets both fields to null before the base binding
 * releases its own. A second unbind throws IllegalStateException.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;

public class SaveMoneyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SaveMoneyFragment target;

  @UiThread
  public SaveMoneyFragment_ViewBinding(SaveMoneyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.saveMoneyListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_save_money_lists, "field 'saveMoneyListRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.view_save_moeny_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SaveMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyListRecycler = null;
    target.emptyView = null;

    super.unbind();
  }
}

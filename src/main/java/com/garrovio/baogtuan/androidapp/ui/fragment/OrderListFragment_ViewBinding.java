/*
 * Links OrderListFragment's bound fields to views in its inflated layout and later clears them.
 * The constructor finds each id in source, casts the list and refresh layout to their types, and
 * assigns them to the fragment's package-visible fields. unbind sets those fields to null before
 * the base binding releases its own. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class OrderListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups fail if fragment_oreder_list_layout lacks one of these ids.
    target.orderListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_order_lists, "field 'orderListRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListRecycler = null;
    target.refreshLayout = null;
    target.emptyView = null;

    super.unbind();
  }
}

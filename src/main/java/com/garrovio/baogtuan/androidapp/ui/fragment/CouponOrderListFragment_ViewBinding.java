/*
 * Binds CouponOrderListFragment's recycler, refresh layout and empty view to their ids in its
 * layout. On unbind it clears those three fields, and a repeated unbind throws.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class CouponOrderListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponOrderListFragment target;

  @UiThread
  public CouponOrderListFragment_ViewBinding(CouponOrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.orderListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_order_lists, "field 'orderListRecycler'", RecyclerView.class);
    // This view is requested as the custom ViewPagerSwipeRefreshLayout class, so the layout must
    // declare refresh_layout with that class or binding fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ViewPagerSwipeRefreshLayout.class);
    // The empty view is found as a plain View with no cast, matching the fragment's View-typed
    // field that only has its visibility toggled.
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    CouponOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind hits the exception
    // above instead of clearing twice.
    this.target = null;

    target.orderListRecycler = null;
    target.refreshLayout = null;
    target.emptyView = null;

    super.unbind();
  }
}

/*
 * Looks up the after-sale order screen's title, list, refresh layout and empty view in the source
 * view and stores them in the activity's fields, and sends clicks on the back area to the
 * activity's onClick. unbind clears the fields, takes the listener off, and throws if called a
 * second time.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class SaleAfterOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleAfterOrderActivity target;

  private View view7f0902d9;

  @UiThread
  public SaleAfterOrderActivity_ViewBinding(SaleAfterOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAfterOrderActivity_ViewBinding(final SaleAfterOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.orderListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_sale_after_list_recyclerView, "field 'orderListRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ViewPagerSwipeRefreshLayout.class);
    // The empty view is stored as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_empty_view, "field 'emptyView'");
    // Kept in a field only so unbind can take its click listener off again.
    view7f0902d9 = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view7f0902d9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleAfterOrderActivity target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.orderListRecycler = null;
    target.refreshLayout = null;
    target.emptyView = null;

    // Dropping the listener releases the anonymous class's hold on the activity.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;

    super.unbind();
  }
}

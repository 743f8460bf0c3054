/*
 * Binds MoreStoreActivity's fields to views in a source view and routes taps on back_rl and
 * rl_search to onViewClicked, which tells them apart by view id. unbind nulls the fields, removes
 * both listeners and may run only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class MoreStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreStoreActivity target;

  private View backRlView;

  private View rlSearchView;

  @UiThread
  public MoreStoreActivity_ViewBinding(MoreStoreActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreStoreActivity_ViewBinding(final MoreStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // back_rl is both a field and a click target, so it is found once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The clicked view is passed on so the activity's switch can tell back from search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the view is missing or has the wrong type.
    target.tvNetBar = Utils.findRequiredViewAsType(source, R.id.tv_net_bar, "field 'tvNetBar'", TextView.class);
    target.tvShopTips = Utils.findRequiredViewAsType(source, R.id.tv_shop_tips, "field 'tvShopTips'", TextView.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.title_filter_btn, "field 'filterBtn'", TextView.class);
    target.fitTitle = Utils.findRequiredViewAsType(source, R.id.tv_fit_title, "field 'fitTitle'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'emptyText'", TextView.class);
    // rl_search has no field. The view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    // The debouncing listener drops taps that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreStoreActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.tvNetBar = null;
    target.tvShopTips = null;
    target.rvStoreList = null;
    target.filterBtn = null;
    target.fitTitle = null;
    target.emptyText = null;

    // Removing both listeners means later taps can no longer call into the activity through this
    // binding.
    backRlView.setOnClickListener(null);
    backRlView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}

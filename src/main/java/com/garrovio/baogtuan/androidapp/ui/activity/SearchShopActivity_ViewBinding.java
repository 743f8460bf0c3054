/*
 * Connects the shop-search screen's input, clear button, result list and empty view to
 * SearchShopActivity's fields. It forwards clicks on the clear and cancel views to onViewClicked,
 * wrapped in ButterKnife's debouncing listener. unbind nulls the fields, detaches both listeners
 * and then clears the base bindings, and throws if called twice.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class SearchShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchShopActivity target;

  private View clearBtnView;
  private View btnCancelSearchView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The clear button is both a field and a click source, so one lookup serves both and its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.icon_search_clear, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.icon_search_clear, "field 'clearBtn'", RelativeLayout.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The cancel button is bound only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.btn_cancel_search, "method 'onViewClicked'");
    btnCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second unbind throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clearBtn = null;
    target.rvStoreList = null;
    target.llEmpty = null;

    // Both listeners are removed so the views stop referencing the activity.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    btnCancelSearchView.setOnClickListener(null);
    btnCancelSearchView = null;

    super.unbind();
  }
}

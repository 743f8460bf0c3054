/*
 * Finds this activity's views in a source view, assigns them to its bound fields and sends taps on
 * back_rl to onViewClicked. unbind clears those fields and the listener and may run only once per
 * binding.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class MealSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MealSelectActivity target;

  private View backRlView;

  @UiThread
  public MealSelectActivity_ViewBinding(MealSelectActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealSelectActivity_ViewBinding(final MealSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
    target.locationError = Utils.findRequiredViewAsType(source, R.id.ll_location_error, "field 'locationError'", LinearLayout.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_rl, "field 'refreshBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener.
    backRlView = view;
    // The debouncing listener ignores repeated taps that come in too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MealSelectActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.locationError = null;
    target.refreshBtn = null;

    backRlView.setOnClickListener(null);
    backRlView = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}

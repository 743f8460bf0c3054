/*
 * Binds the points detail screen's views and routes the back button and the three tab views to
 * onClick through debouncing listeners. It also collects the three tabs into selectBtns. unbind
 * clears the activity's bound fields, detaches the four listeners and then calls the base unbind;
 * a second call throws.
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

public class IntegralDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralDetailedActivity target;

  /**
   * Held so unbind can detach the listeners set in the constructor.
   */
  private View backView;

  private View allView;

  private View incomeView;

  private View expenditureView;

  @UiThread
  public IntegralDetailedActivity_ViewBinding(IntegralDetailedActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailedActivity_ViewBinding(final IntegralDetailedActivity target, View source) {
    // The base binding runs first here and last in unbind.
    super(target, source);

    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_integral_detail_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_integral_detail_empty_view, "field 'emptyView'");
    target.amountText = Utils.findRequiredViewAsType(source, R.id.activity_integral_amount, "field 'amountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three tab views are found here for their clicks and found again below for selectBtns, so
    // each tab is both a click target and a list item.
    view = Utils.findRequiredView(source, R.id.activity_integral_all, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_integral_income, "method 'onClick'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_integral_expenditure, "method 'onClick'");
    expenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Builds the list in the order all, income, expense, which the activity's selectBtns.get(0),
    // get(1) and get(2) calls rely on.
    target.selectBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_integral_all, "field 'selectBtns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_integral_income, "field 'selectBtns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_integral_expenditure, "field 'selectBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    IntegralDetailedActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.amountText = null;
    target.selectBtns = null;

    // Listeners are removed so the views no longer call back into the activity once it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    allView.setOnClickListener(null);
    allView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    expenditureView.setOnClickListener(null);
    expenditureView = null;

    super.unbind();
  }
}

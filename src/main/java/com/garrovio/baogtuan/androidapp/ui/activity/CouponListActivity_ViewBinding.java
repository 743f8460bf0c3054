/*
 * Connects the annotated fields and the onClick handler of CouponListActivity to the views of its
 * layout. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and assigns it to the activity. It then attaches a DebouncingOnClickListener to
 * each clickable view that forwards to onClick. Each clicked view is also kept in a private field
 * so unbind can later detach its listener. unbind nulls the activity's fields, removes the
 * listeners and may run only once.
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

public class CouponListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private CouponListActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the fields below do the same for
   * the other five clickable views.
   */
  private View view7f08005c;

  private View view7f080108;

  private View view7f08005b;

  private View view7f080060;

  private View view7f080061;

  private View view7f08005f;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // This constructor searches the whole activity window, using the decor view as the root for
    // every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has a
    // different type, so a layout change that drops a view fails here rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listEmpty = Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_empty, "field 'listEmpty'", RelativeLayout.class);
    target.invalidationEmpty = Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_invalidation_empty, "field 'invalidationEmpty'", LinearLayout.class);
    // The bottom bar is both a field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_coupon_list_bottom, "field 'bottomView' and method 'onClick'");
    target.bottomView = Utils.castView(view, R.id.activity_coupon_list_bottom, "field 'bottomView'", RelativeLayout.class);
    view7f08005c = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_coupon_list_all, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_coupon_list_expiring, "method 'onClick'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_coupon_list_invalidation, "method 'onClick'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_coupon_list_empty_btn, "method 'onClick'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Built from three lookups in the order all, expiring, invalidation; CouponListActivity
    // indexes into this list, so the order must match its type values 0, 1, 2.
    target.selectBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_all, "field 'selectBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_expiring, "field 'selectBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_coupon_list_invalidation, "field 'selectBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.listEmpty = null;
    target.invalidationEmpty = null;
    target.bottomView = null;
    target.selectBtns = null;

    // Removing the listeners stops the views from calling back into an activity that is being torn
    // down.
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

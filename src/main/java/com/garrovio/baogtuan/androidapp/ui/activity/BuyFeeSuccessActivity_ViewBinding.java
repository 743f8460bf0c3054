/*
 * Connects BuyFeeSuccessActivity to its layout. The constructor looks up required views by id,
 * assigns them to the activity's fields, and routes clicks on both buttons to the activity's
 * shared OnClick. unbind reverses this, and each binding instance can be unbound only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class BuyFeeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyFeeSuccessActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f080150;

  private View view7f08014f;

  @UiThread
  public BuyFeeSuccessActivity_ViewBinding(BuyFeeSuccessActivity target) {
    // The window's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyFeeSuccessActivity_ViewBinding(final BuyFeeSuccessActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view throws, and the quoted text names the field in the error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'OnClick'");
    view7f080150 = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_fee, "method 'OnClick'");
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyFeeSuccessActivity target = this.target;
    // target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backBtn = null;

    // Detaching listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;

    super.unbind();
  }
}

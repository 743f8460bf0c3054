/*
 * Connects WealFragment's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view in source, casts it to the field's type and assigns it to
 * target. For each clickable id it keeps the view in a field and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this: it clears
 * target's view fields, removes each installed listener, drops the held views and then lets the
 * superclass clear its own bindings. It may run only once after the constructor.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends BaseFragment_ViewBinding, so the base fragment's bindings are set by super in the
 * constructor and cleared by super.unbind.
 */
public class WealFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WealFragment target;

  /**
   * Each of these fields holds one clicked view, so unbind can detach its listener later.
   */
  private View view7f08040f;

  private View view7f08040b;

  private View view7f080414;

  private View view7f08040c;

  private View view7f080412;

  private View view7f080407;

  private View view7f08040a;

  private View view7f080409;

  private View view7f080406;

  private View view7f080405;

  private View view7f080408;

  private View view7f080410;

  @UiThread
  public WealFragment_ViewBinding(final WealFragment target, View source) {
    // Calls super first so the base class's fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // If the id is missing or the view has the wrong type, the find throws, and the message names
    // the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    // The login text is both a field and a click source, so it is found once, cast for the field
    // and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_login, "field 'loginText' and method 'onClick'");
    target.loginText = Utils.castView(view, R.id.tgt_weal_fragment_login, "field 'loginText'", TextView.class);
    view7f08040f = view;
    // The debouncing listener drops rapid repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taskTitleText = Utils.findRequiredViewAsType(source, R.id.tgt_weal_fragment_task_name, "field 'taskTitleText'", TextView.class);
    target.taskAmountText = Utils.findRequiredViewAsType(source, R.id.tgt_weal_fragment_task_amount, "field 'taskAmountText'", TextView.class);
    target.expireIntegralRl = Utils.findRequiredViewAsType(source, R.id.tgt_weal_fragment_integration_tips, "field 'expireIntegralRl'", RelativeLayout.class);
    target.expireIntegralText = Utils.findRequiredViewAsType(source, R.id.tgt_weal_fragment_integration_text, "field 'expireIntegralText'", TextView.class);
    target.taskIcon = Utils.findRequiredViewAsType(source, R.id.tgt_weal_fragment_task_icon, "field 'taskIcon'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Bound only for its click, since WealFragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_integral_detailed, "method 'onClick'");
    view7f08040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_task_more, "method 'onClick'");
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_integration_close, "method 'onClick'");
    view7f08040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_task_finish, "method 'onClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bubble views are looked up here for their clicks and again at the end for the
    // bubbleViews list; both lookups return the same views.
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_one, "method 'onClick'");
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_two, "method 'onClick'");
    view7f08040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_three, "method 'onClick'");
    view7f080409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_four, "method 'onClick'");
    view7f080406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_five, "method 'onClick'");
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_six, "method 'onClick'");
    view7f080408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgt_weal_fragment_save_money, "method 'onClick'");
    view7f080410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Builds the list in declared order, from bubble one to six, matching the positions used by
    // getRewardAmount. Every lookup is required, so no entry is null and the list always holds six
    // views.
    target.bubbleViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_one, "field 'bubbleViews'"), 
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_two, "field 'bubbleViews'"), 
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_three, "field 'bubbleViews'"), 
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_four, "field 'bubbleViews'"), 
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_five, "field 'bubbleViews'"), 
        Utils.findRequiredView(source, R.id.tgt_weal_fragment_bubble_six, "field 'bubbleViews'"));
  }

  @Override
  public void unbind() {
    WealFragment target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views so they aren't used after unbinding.
    target.magicIndicator = null;
    target.viewPager = null;
    target.loginText = null;
    target.taskTitleText = null;
    target.taskAmountText = null;
    target.expireIntegralRl = null;
    target.expireIntegralText = null;
    target.taskIcon = null;
    target.llTop = null;
    target.tvTitle = null;
    target.appBarLayout = null;
    target.bubbleViews = null;

    // Removes the listener before dropping the view, so the view stops forwarding clicks to
    // target.
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
    view7f08040b.setOnClickListener(null);
    view7f08040b = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
    view7f08040c.setOnClickListener(null);
    view7f08040c = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f080409.setOnClickListener(null);
    view7f080409 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f080408.setOnClickListener(null);
    view7f080408 = null;
    view7f080410.setOnClickListener(null);
    view7f080410 = null;

    // Clears the base class bindings last, after this class's own fields.
    super.unbind();
  }
}

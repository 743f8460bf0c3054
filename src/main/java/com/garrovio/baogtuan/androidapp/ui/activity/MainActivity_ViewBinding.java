/*
 * Looks up MainActivity's tab bar and three guide layouts by ID under the given root and assigns
 * them to its fields. unbind clears them again and throws if called twice.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.tab.HomeTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * Uses the activity's decor view as the root, so the whole window is searched.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its ID is missing from the layout, and the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", HomeTabLayout.class);
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_guide_layout, "field 'guideLayout'", RelativeLayout.class);
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_guide_offline, "field 'offlineLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_guide_balance, "field 'balanceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.guideLayout = null;
    target.offlineLayout = null;
    target.balanceLayout = null;

    // The base class is unbound after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Looks up the splash layout's four views into SplashActivity's fields after the base binding
 * runs, and unbind nulls them again. No click listeners are bound here, because the activity
 * registers its own in initView. unbind may run once; a second call throws because target is
 * already null.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the lookup root, so the splash layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type.
    target.background = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'background'", ImageView.class);
    target.splashBgLayout = Utils.findRequiredViewAsType(source, R.id.splash_bg_layout, "field 'splashBgLayout'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.splash_skip, "field 'skip'", TextView.class);
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tvVerson'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.splashBgLayout = null;
    target.skip = null;
    target.tvVerson = null;

    super.unbind();
  }
}

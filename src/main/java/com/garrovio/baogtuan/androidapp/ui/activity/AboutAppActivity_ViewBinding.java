/*
 * Connects AboutAppActivity to its views: it finds the two text views and the four clickable rows
 * under a root view, stores them in the activity's fields, and sends every row click to the
 * activity's OnClick method. The row views are kept here so that unbind can remove their
 * listeners. unbind can run only once; it clears the fields and listeners and throws if it is
 * called again.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class AboutAppActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutAppActivity target;

  private View backRl;

  private View userLayout;

  private View privacyLayout;

  private View versionLayout;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing from the layout, and its message names the
    // field or method that needed it.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.activity_about_app_version, "field 'versionText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRl = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the version row
    // sends only one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_app_user_layout, "method 'OnClick'");
    userLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_app_privacy_layout, "method 'OnClick'");
    privacyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_app_version_layout, "method 'OnClick'");
    versionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.versionText = null;

    // Removing the listeners stops the views from keeping references to the activity.
    backRl.setOnClickListener(null);
    backRl = null;
    userLayout.setOnClickListener(null);
    userLayout = null;
    privacyLayout.setOnClickListener(null);
    privacyLayout = null;
    versionLayout.setOnClickListener(null);
    versionLayout = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}

/*
 * Connects an AppSetActivity to its layout. The constructor stores three text views in the
 * activity's fields and looks up the push toggle and the login text both as fields and as click
 * targets. It attaches a debounced listener to each of the eight clickable views, and each
 * listener forwards to the activity's single OnClick. Every clickable view is kept here so unbind
 * can detach its listener; unbind works once and throws on a repeat call.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class AppSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppSetActivity target;

  /**
   * Each of these fields is held only so unbind can remove the listener. pushSetView and
   * loginTextView are the same objects as the activity's pushSet and loginText.
   */
  private View pushSetView;

  private View loginTextView;

  private View backRlView;

  private View updatePasswordLayoutView;

  private View forgotPasswordLayoutView;

  private View aboutLayoutView;

  private View systemSetLayoutView;

  private View clearLayoutView;

  @UiThread
  public AppSetActivity_ViewBinding(AppSetActivity target) {
    // The decor view is the search root, so ids are found anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.updateTitle = Utils.findRequiredViewAsType(source, R.id.activity_app_set_update_password_title, "field 'updateTitle'", TextView.class);
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.activity_app_set_clear_size, "field 'cacheText'", TextView.class);
    View view;
    // This id is both a field and a click target. The view is found once, cast to ImageView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_app_set_open_push, "field 'pushSet' and method 'OnClick'");
    target.pushSet = Utils.castView(view, R.id.activity_app_set_open_push, "field 'pushSet'", ImageView.class);
    pushSetView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap leads to one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as the push toggle, cast to TextView for loginText.
    view = Utils.findRequiredView(source, R.id.activity_app_set_logout_text, "field 'loginText' and method 'OnClick'");
    target.loginText = Utils.castView(view, R.id.activity_app_set_logout_text, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_app_set_update_password_layout, "method 'OnClick'");
    updatePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_app_set_forgot_password_layout, "method 'OnClick'");
    forgotPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_app_set_about_layout, "method 'OnClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_app_set_system_set_layout, "method 'OnClick'");
    systemSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_app_set_clear_layout, "method 'OnClick'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSetActivity target = this.target;
    // A null target means unbind already ran. Throwing here avoids calling setOnClickListener on
    // view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.updateTitle = null;
    target.cacheText = null;
    target.pushSet = null;
    target.loginText = null;

    // Removing the listeners drops their references to the activity before the views themselves
    // are released.
    pushSetView.setOnClickListener(null);
    pushSetView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    updatePasswordLayoutView.setOnClickListener(null);
    updatePasswordLayoutView = null;
    forgotPasswordLayoutView.setOnClickListener(null);
    forgotPasswordLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    systemSetLayoutView.setOnClickListener(null);
    systemSetLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}

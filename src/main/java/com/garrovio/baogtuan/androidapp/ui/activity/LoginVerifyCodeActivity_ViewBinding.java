/*
 * Connects LoginVerifyCodeActivity to its layout. Each activity field is looked up by ID under the
 * source view, cast to its declared type and assigned, and seven clickable views get listeners
 * that all forward to onViewClicked. Those seven views are also kept here so unbind can detach
 * their listeners. unbind clears every activity field and this object's references, and a second
 * call throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class LoginVerifyCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginVerifyCodeActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View backRlView;

  private View btnPhoneClearView;

  private View btnGetVerifyCodeView;

  private View btnCodeClearView;

  private View btnCodeRetryView;

  private View btnLoginView;

  private View rlCheckboxView;

  /**
   * Binds against the decor view, so IDs are searched across the whole window.
   */
  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(LoginVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(final LoginVerifyCodeActivity target, View source) {
    // The base class binds first, before any of this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the ID, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // Butterknife's debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'onViewClicked'");
    target.btnPhoneClear = Utils.castView(view, R.id.btn_phone_clear, "field 'btnPhoneClear'", ImageView.class);
    btnPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", LinearLayout.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'tvVerifyPhone'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear' and method 'onViewClicked'");
    target.btnCodeClear = Utils.castView(view, R.id.btn_code_clear, "field 'btnCodeClear'", ImageView.class);
    btnCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_retry, "field 'tvCodeRetry' and method 'onViewClicked'");
    target.tvCodeRetry = Utils.castView(view, R.id.tv_code_retry, "field 'tvCodeRetry'", TextView.class);
    btnCodeRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCodeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_code_count_down, "field 'tvCodeCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
    // rl_checkbox gets only a click listener; the activity has no field for it, and ivCheckbox is
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.rl_checkbox, "method 'onViewClicked'");
    rlCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerifyCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view from the activity, so activity code running after unbind sees nulls,
    // which the null checks in getAuthCodeSuccess allow for.
    target.backRl = null;
    target.top = null;
    target.etPhone = null;
    target.btnPhoneClear = null;
    target.tvPhoneError = null;
    target.btnGetVerifyCode = null;
    target.page1 = null;
    target.tvVerifyPhone = null;
    target.etVerifyCode = null;
    target.btnCodeClear = null;
    target.tvCodeError = null;
    target.tvCodeRetry = null;
    target.tvCodeCountDown = null;
    target.btnLogin = null;
    target.page2 = null;
    target.tvBottom = null;
    target.ivCheckbox = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    btnPhoneClearView.setOnClickListener(null);
    btnPhoneClearView = null;
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnCodeClearView.setOnClickListener(null);
    btnCodeClearView = null;
    btnCodeRetryView.setOnClickListener(null);
    btnCodeRetryView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlCheckboxView.setOnClickListener(null);
    rlCheckboxView = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}

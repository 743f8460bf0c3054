/*
 * Binds the identity screen's five view fields and routes its three clickable views to OnClick
 * through debouncing listeners. unbind undoes this once, and a second call throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class IdentityAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentityAuthenticationActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the back button has no field
   * on the activity, so this binding holds its only reference.
   */
  private View codeBtnView;

  private View nextBtnView;

  private View backView;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Without an explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    // The base binding runs first here and last in unbind, so base fields are bound before this
    // class's fields and cleared after them.
    super(target, source);

    this.target = target;

    View view;
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.activity_identity_authen_number_edit, "field 'identityNumber'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_identity_authen_code_edit, "field 'codeEdit'", EditText.class);
    // The code and next buttons are each looked up once as a plain view, then cast, so one lookup
    // serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.activity_identity_authen_code_btn, "field 'getCodeBtn' and method 'OnClick'");
    target.getCodeBtn = Utils.castView(view, R.id.activity_identity_authen_code_btn, "field 'getCodeBtn'", TextView.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_identity_authen_next_btn, "field 'nextBtn' and method 'OnClick'");
    target.nextBtn = Utils.castView(view, R.id.activity_identity_authen_next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.activity_identity_authen_error, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityNumber = null;
    target.codeEdit = null;
    target.getCodeBtn = null;
    target.nextBtn = null;
    target.errorText = null;

    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}

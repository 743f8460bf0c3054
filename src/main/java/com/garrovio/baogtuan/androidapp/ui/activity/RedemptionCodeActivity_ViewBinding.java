/*
 * Fills RedemptionCodeActivity's five view fields and sends clicks on the confirm button, the
 * clear icon and the back row to its one OnClick; unbind clears both. A missing id or a wrong view
 * type throws here during construction rather than later.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class RedemptionCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedemptionCodeActivity target;

  private View confirmBtnView;
  private View clearIconView;
  private View backView;

  @UiThread
  public RedemptionCodeActivity_ViewBinding(RedemptionCodeActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionCodeActivity_ViewBinding(final RedemptionCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.activity_redemption_code_edit, "field 'codeEditText'", EditText.class);
    // The confirm button is both a field, whose background the activity changes, and a click
    // source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.activity_redemption_code_confirm, "field 'confirmBtn' and method 'OnClick'");
    target.confirmBtn = Utils.castView(view, R.id.activity_redemption_code_confirm, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The clear icon is both the clearLayout field, whose visibility the watcher toggles, and a
    // click source.
    view = Utils.findRequiredView(source, R.id.activity_redemption_code_clear_icon, "field 'clearLayout' and method 'OnClick'");
    target.clearLayout = Utils.castView(view, R.id.activity_redemption_code_clear_icon, "field 'clearLayout'", RelativeLayout.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.activity_redemption_code_error, "field 'errorText'", TextView.class);
    // The back row has only a listener, so backView is the sole reference that lets unbind remove
    // it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionCodeActivity target = this.target;
    // target is nulled at once, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.codeEditText = null;
    target.confirmBtn = null;
    target.clearLayout = null;
    target.errorText = null;

    // The listeners are removed so no later click can reach the released activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}

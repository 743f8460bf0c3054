/*
 * Wires EditSignActivity's annotated fields to views in its layout. Clicks on the save text and
 * the back area go to target.OnClick through debouncing listeners. unbind clears the fields,
 * removes both listeners and may run only once.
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

public class EditSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSignActivity target;

  private View saveBtnView;
  private View backRlView;

  @UiThread
  public EditSignActivity_ViewBinding(EditSignActivity target) {
    // Binds against the window's decor view, so all ids are searched from the window root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignActivity_ViewBinding(final EditSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw with this description if the id is missing; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'saveBtn' and method 'OnClick'");
    target.saveBtn = Utils.castView(view, R.id.view_title_right_text, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    // Debouncing keeps rapid repeated taps from each reaching OnClick, so one tap on save sends
    // one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.signEditText = Utils.findRequiredViewAsType(source, R.id.activity_edit_sign_content_edit, "field 'signEditText'", EditText.class);
    target.signCountText = Utils.findRequiredViewAsType(source, R.id.activity_edit_sign_count_text, "field 'signCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSignActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.titleText = null;
    target.signEditText = null;
    target.signCountText = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;

    super.unbind();
  }
}

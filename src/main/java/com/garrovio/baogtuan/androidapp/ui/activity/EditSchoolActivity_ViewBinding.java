/*
 * Connects EditSchoolActivity's annotated fields and its OnClick handler to views in the
 * activity's layout. The constructor looks up each required view by id and casts it to the field's
 * type. For the save text, the clear icon and the back area it installs a debouncing listener that
 * forwards the click to target.OnClick. unbind reverses all of this and may run only once.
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

public class EditSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditSchoolActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View saveBtnView;
  private View clearLayoutView;
  private View backRlView;

  @UiThread
  public EditSchoolActivity_ViewBinding(EditSchoolActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSchoolActivity_ViewBinding(final EditSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'saveBtn' and method 'OnClick'");
    target.saveBtn = Utils.castView(view, R.id.view_title_right_text, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    // The debouncing listener drops a click that comes in right after a handled one, so a quick
    // double tap on save runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.activity_edit_nickname_content_edit, "field 'nicknameEditText'", EditText.class);
    target.nicknameCountText = Utils.findRequiredViewAsType(source, R.id.activity_edit_nickname_count_text, "field 'nicknameCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_nickname_clear_icon, "field 'clearLayout' and method 'OnClick'");
    target.clearLayout = Utils.castView(view, R.id.activity_edit_nickname_clear_icon, "field 'clearLayout'", RelativeLayout.class);
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back_rl has no field, only the click handler, so its view is kept just for unbind.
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
    EditSchoolActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.titleText = null;
    target.nicknameEditText = null;
    target.nicknameCountText = null;
    target.clearLayout = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}

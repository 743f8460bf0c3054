/*
 * Binds the nickname screen's five views into EditNicknameActivity's fields and sends clicks on
 * save, clear and back to its OnClick; unbind undoes all of it. Every lookup is required and
 * throws IllegalStateException when an id is missing, so the layout must be in place first. unbind
 * may run once and throws on a second call.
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

public class EditNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; this doubles as the flag for the second-call check.
   */
  private EditNicknameActivity target;

  private View saveBtnBoundView;

  private View clearBoundView;

  /**
   * The back view has no field on the activity; it is kept only so its listener can be removed.
   */
  private View backBoundView;

  @UiThread
  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    // Uses the decor view as root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same View instance fills saveBtn and receives the debounced listener that forwards to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'saveBtn' and method 'OnClick'");
    target.saveBtn = Utils.castView(view, R.id.view_title_right_text, "field 'saveBtn'", TextView.class);
    saveBtnBoundView = view;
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
    clearBoundView = view;
    // clearLayout is the clicked view, so the activity's switch receives
    // activity_edit_nickname_clear_icon as the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    // Reading and clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.titleText = null;
    target.nicknameEditText = null;
    target.nicknameCountText = null;
    target.clearLayout = null;

    // Removing the listeners drops their references to the activity before the base unbind runs.
    saveBtnBoundView.setOnClickListener(null);
    saveBtnBoundView = null;
    clearBoundView.setOnClickListener(null);
    clearBoundView = null;
    backBoundView.setOnClickListener(null);
    backBoundView = null;

    super.unbind();
  }
}

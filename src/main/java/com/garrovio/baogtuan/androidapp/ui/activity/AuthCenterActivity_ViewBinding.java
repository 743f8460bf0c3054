/*
 * Generated-style ButterKnife binding for AuthCenterActivity. The constructor looks up the title,
 * the real-name status label and the game list in the source view and assigns them to the
 * activity's fields. It then attaches debounced click listeners to the back button and the
 * real-name row, and both listeners forward to the same OnClick method. unbind() reverses all of
 * this and may run only once, so the activity and its views are no longer held once the screen
 * goes away.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

/**
 * Binds the title, the real-name status label and the game list. Taps on the back button and the real-name row
 * go to the activity's OnClick.
 */
public class AuthCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AuthCenterActivity target;

  /**
   * Kept only so unbind() can remove the listener it installed.
   */
  private View viewBackRl;

  private View viewRealNameLayout;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's layout.
   */
  @UiThread
  public AuthCenterActivity_ViewBinding(AuthCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCenterActivity_ViewBinding(final AuthCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field in the quoted text if the id
    // is missing or the view has another type, so a layout change surfaces at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.realNameStatus = Utils.findRequiredViewAsType(source, R.id.activity_auth_center_real_name_status, "field 'realNameStatus'", TextView.class);
    target.gameList = Utils.findRequiredViewAsType(source, R.id.activity_auth_center_game_list, "field 'gameList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    viewBackRl = view;
    // Both rows call the same OnClick, so OnClick must tell them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_center_real_name_layout, "method 'OnClick'");
    viewRealNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthCenterActivity target = this.target;
    // A second unbind() throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.realNameStatus = null;
    target.gameList = null;

    // Removing the listeners drops the anonymous classes that capture target, so the activity is
    // not reachable from its views after unbind.
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
    viewRealNameLayout.setOnClickListener(null);
    viewRealNameLayout = null;

    // The parent is unbound last, after this class has cleared its own bindings.
    super.unbind();
  }
}

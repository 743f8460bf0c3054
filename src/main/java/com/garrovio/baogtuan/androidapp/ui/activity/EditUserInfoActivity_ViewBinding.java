/*
 * Connects EditUserInfoActivity's annotated view fields and its OnClick handler to views in the
 * layout, and later undoes that link. The constructor looks up each view by id under source,
 * assigns the twelve fields, and gives nine views a DebouncingOnClickListener that forwards to
 * target.OnClick. Those nine views are also kept in the view7f… fields. unbind clears target, the
 * fields and the listeners, and may run only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;

public class EditUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, where a null value also marks the bindings as already released.
   */
  private EditUserInfoActivity target;

  /**
   * Each view7f… field holds one of the nine clicked views, kept so that unbind can remove its
   * listener.
   */
  private View view7f080130;

  private View view7f080108;

  private View view7f0800fb;

  private View view7f0800f2;

  private View view7f0800f7;

  private View view7f0800f9;

  private View view7f0800ee;

  private View view7f0800f0;

  private View view7f0800ec;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    // The base binding receives the same target and source before this class's own fields are
    // bound.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing or the view has another
    // type. A layout change therefore fails at bind time instead of at first use.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_user_info_pro, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.activity_user_info_pro_pro, "field 'progressText'", TextView.class);
    // The avatar is both a field and a click target: it is found once, cast to
    // RoundCornerImageView, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.bgt_mine_user_info_photo, "field 'userPhoto' and method 'OnClick'");
    target.userPhoto = Utils.castView(view, R.id.bgt_mine_user_info_photo, "field 'userPhoto'", RoundCornerImageView.class);
    view7f080130 = view;
    // Debounced forwarding drops a rapid repeat tap, so a double tap does not run OnClick twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.activity_user_info_userid, "field 'tvUserCode'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.activity_user_info_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.activity_user_info_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.activity_user_info_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.activity_user_info_home, "field 'tvHome'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.activity_user_info_school, "field 'tvSchool'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_user_info_address, "field 'tvAddress'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.activity_user_info_sign, "field 'tvSign'", TextView.class);
    // The remaining eight views are bound for clicks only. They get a listener but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_sign_layout, "method 'OnClick'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_nickname_layout, "method 'OnClick'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_school_layout, "method 'OnClick'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_sex_layout, "method 'OnClick'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_birthday_layout, "method 'OnClick'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_home_layout, "method 'OnClick'");
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_address_layout, "method 'OnClick'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws. The activity's fields are cleared before the
    // listeners.
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.progressBar = null;
    target.progressText = null;
    target.userPhoto = null;
    target.tvUserCode = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvHome = null;
    target.tvSchool = null;
    target.tvAddress = null;
    target.tvSign = null;

    // Removing each listener stops a later click from reaching an activity whose fields are now
    // null.
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;

    // The base binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}

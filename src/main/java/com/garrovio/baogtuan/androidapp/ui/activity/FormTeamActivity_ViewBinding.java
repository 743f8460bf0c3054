/*
 * Connects FormTeamActivity's bound fields to views found under a root view, and forwards clicks
 * on the back, share, copy-QQ and points views to onViewClicked. Each lookup is required, so a
 * layout that lacks one of these ids fails at construction with a message naming the field. The
 * four clickable views are kept so that unbind can detach their listeners. unbind clears the
 * activity's fields and these references and may run only once, because the cleared target makes a
 * second call throw.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class FormTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared marker.
   */
  private FormTeamActivity target;

  /**
   * Kept only so unbind can remove the click listeners, which hold the activity through the
   * captured target.
   */
  private View backRlView;
  private View tvShareView;
  private View tvCopyQqView;
  private View btnGetIntegralView;

  @UiThread
  public FormTeamActivity_ViewBinding(FormTeamActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormTeamActivity_ViewBinding(final FormTeamActivity target, View source) {
    // The base binding attaches its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks that the view is a
    // RelativeLayout; the message string names the field in either error.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", TextView.class);
    target.ivAvatarPlayer1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_player1, "field 'ivAvatarPlayer1'", ImageView.class);
    target.tvNamePlayer1 = Utils.findRequiredViewAsType(source, R.id.tv_name_player1, "field 'tvNamePlayer1'", TextView.class);
    target.ivAvatarPlayer2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_player2, "field 'ivAvatarPlayer2'", ImageView.class);
    target.tvNamePlayer2 = Utils.findRequiredViewAsType(source, R.id.tv_name_player2, "field 'tvNamePlayer2'", TextView.class);
    target.ivAvatarPlayer3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_player3, "field 'ivAvatarPlayer3'", ImageView.class);
    target.tvNamePlayer3 = Utils.findRequiredViewAsType(source, R.id.tv_name_player3, "field 'tvNamePlayer3'", TextView.class);
    target.ivAvatarPlayer4 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_player4, "field 'ivAvatarPlayer4'", ImageView.class);
    target.tvNamePlayer4 = Utils.findRequiredViewAsType(source, R.id.tv_name_player4, "field 'tvNamePlayer4'", TextView.class);
    target.ivAvatarPlayer5 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_player5, "field 'ivAvatarPlayer5'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_judge_qr, "field 'ivQrcode'", ImageView.class);
    target.tvNamePlayer5 = Utils.findRequiredViewAsType(source, R.id.tv_name_player5, "field 'tvNamePlayer5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    tvCopyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_integral, "field 'btnGetIntegral' and method 'onViewClicked'");
    target.btnGetIntegral = Utils.castView(view, R.id.btn_get_integral, "field 'btnGetIntegral'", TextView.class);
    btnGetIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tvSuccessTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FormTeamActivity target = this.target;
    // A second unbind finds the target already cleared and fails here instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so the activity must not
    // touch them after unbind.
    target.backRl = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.top = null;
    target.tvTopText = null;
    target.ivAvatarPlayer1 = null;
    target.tvNamePlayer1 = null;
    target.ivAvatarPlayer2 = null;
    target.tvNamePlayer2 = null;
    target.ivAvatarPlayer3 = null;
    target.tvNamePlayer3 = null;
    target.ivAvatarPlayer4 = null;
    target.tvNamePlayer4 = null;
    target.ivAvatarPlayer5 = null;
    target.ivQrcode = null;
    target.tvNamePlayer5 = null;
    target.tvCopyQq = null;
    target.tvQQ = null;
    target.btnGetIntegral = null;
    target.tvSuccessTip = null;

    // Each listener is removed before its view reference is dropped, because the listener still
    // points at the target activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCopyQqView.setOnClickListener(null);
    tvCopyQqView = null;
    btnGetIntegralView.setOnClickListener(null);
    btnGetIntegralView = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}

/*
 * Looks up the sign-result screen's views into SignResultActivity's fields and routes taps on five
 * of them (backRl, tvShare, tvCopyQq, btnConfirm and btnReward) to the activity's single
 * onViewClicked method. The superclass binding runs first, then each lookup here. Each view that
 * gets a listener is also kept in this object, so unbind can detach it after the activity's fields
 * are cleared. unbind may run only once: a second call throws, because target is already null.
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

public class SignResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignResultActivity target;

  /**
   * Held only so unbind can remove the click listener, since the target's backRl field is nulled
   * before that step.
   */
  private View viewBackRl;

  private View viewTvShare;

  private View viewTvCopyQq;

  private View viewBtnConfirm;

  private View viewBtnReward;

  @UiThread
  public SignResultActivity_ViewBinding(SignResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignResultActivity_ViewBinding(final SignResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description text
    // names the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before storing it, and fails with
    // the field name otherwise.
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    viewBackRl = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same handler, so onViewClicked must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    viewTvCopyQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSignResultImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_result_img, "field 'ivSignResultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onViewClicked'");
    target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", TextView.class);
    viewBtnReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.top = null;
    target.tvQq = null;
    target.tvCopyQq = null;
    target.btnConfirm = null;
    target.ivSignResultImg = null;
    target.btnReward = null;

    // Listeners are detached through the views kept here, because the target's fields were just
    // nulled. Afterwards the views no longer hold listeners that point back at the activity.
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCopyQq.setOnClickListener(null);
    viewTvCopyQq = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnReward.setOnClickListener(null);
    viewBtnReward = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

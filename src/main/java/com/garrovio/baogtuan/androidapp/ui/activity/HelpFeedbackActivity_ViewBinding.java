/*
 * Connects HelpFeedbackActivity's fields and click method to views found under a root view. The
 * constructor looks up each required id, casts the typed ones and assigns them to the activity. It
 * also gives five clickable views a DebouncingOnClickListener that forwards the tap to
 * target.OnClick. Those five views are kept in fields so unbind can remove their listeners before
 * it clears every field; unbind may run once, and a second call throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class HelpFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect that it was already called.
   */
  private HelpFeedbackActivity target;

  private View view7f08051a;

  private View view7f080108;

  private View view7f0800aa;

  private View view7f080268;

  private View view7f080262;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // description string names the field in that error.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'pageTitle'", TextView.class);
    // This view serves both as the rightText field and as a click source, which is why it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'rightText' and method 'OnClick'");
    target.rightText = Utils.castView(view, R.id.view_title_right_text, "field 'rightText'", TextView.class);
    view7f08051a = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_question_all_text, "method 'OnClick'");
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view_help_all_question_qq, "method 'OnClick'");
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view_feedback_refresh, "method 'OnClick'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list keeps the order of the ids, and that order is the row index used by
    // blockQuestionList.
    target.questionList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_view_help_all_question_sub_one, "field 'questionList'"), 
        Utils.findRequiredView(source, R.id.item_view_help_all_question_sub_two, "field 'questionList'"), 
        Utils.findRequiredView(source, R.id.item_view_help_all_question_sub_three, "field 'questionList'"), 
        Utils.findRequiredView(source, R.id.item_view_help_all_question_sub_four, "field 'questionList'"), 
        Utils.findRequiredView(source, R.id.item_view_help_all_question_sub_five, "field 'questionList'"));
    target.feedbackList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_view_feedback_question_one, "field 'feedbackList'"), 
        Utils.findRequiredView(source, R.id.item_view_feedback_question_two, "field 'feedbackList'"));
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.rightText = null;
    target.questionList = null;
    target.feedbackList = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;

    // The base class clears its own bindings after this subclass has cleared its own.
    super.unbind();
  }
}

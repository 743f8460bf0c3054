/*
 * Wires QuestionDetailActivity's annotated fields and its click handler to the views of its
 * layout. The constructor finds each view and fills the TextView fields. It sends clicks on the
 * two vote buttons and the back area to target.OnClick through debouncing listeners. It keeps
 * those three views so that unbind can remove their listeners. unbind clears the target's fields
 * and listeners and may run only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class QuestionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionDetailActivity target;

  private View view7f0800bf;

  private View view7f0800be;

  private View view7f080108;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The one-argument form searches the activity's whole decor view, so the lookups cover the
    // full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id, and the error names the
    // field or method that needed it.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_question_detail_useful, "field 'usefulBtn' and method 'OnClick'");
    target.usefulBtn = Utils.castView(view, R.id.activity_question_detail_useful, "field 'usefulBtn'", TextView.class);
    view7f0800bf = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_question_detail_unuseful, "field 'unusefulBtn' and method 'OnClick'");
    target.unusefulBtn = Utils.castView(view, R.id.activity_question_detail_unuseful, "field 'unusefulBtn'", TextView.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.activity_question_detail_name, "field 'questionTitle'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.activity_question_detail_content, "field 'questionContent'", TextView.class);
    // The back area has only a click binding and no field, so it is stored here just so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.usefulBtn = null;
    target.unusefulBtn = null;
    target.questionTitle = null;
    target.questionContent = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous listeners.
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;

    // The base class releases its own bindings after this subclass has released its bindings.
    super.unbind();
  }
}

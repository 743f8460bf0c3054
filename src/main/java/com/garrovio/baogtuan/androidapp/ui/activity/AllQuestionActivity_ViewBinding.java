/*
 * Connects an AllQuestionActivity to its layout. The constructor looks up the page title and the
 * RecyclerView by id and stores them in the activity's fields. It also routes debounced clicks on
 * the back area to the activity's OnClick. unbind clears those fields and the click listener, then
 * hands off to the parent binding; a second call throws, because the stored target is already null
 * by then.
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

public class AllQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllQuestionActivity target;

  private View backRlView;

  @UiThread
  public AllQuestionActivity_ViewBinding(AllQuestionActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllQuestionActivity_ViewBinding(final AllQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'pageTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_all_question_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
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
    AllQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.recyclerView = null;

    backRlView.setOnClickListener(null);
    backRlView = null;

    super.unbind();
  }
}

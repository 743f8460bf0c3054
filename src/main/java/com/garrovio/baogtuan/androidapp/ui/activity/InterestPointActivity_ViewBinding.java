/*
 * Binds the activity's four view fields to views found by id under a source view, by default the
 * window's decor view, and clears them again on unbind. Each lookup is required, so a missing id
 * or wrong view type fails at bind time.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

public class InterestPointActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InterestPointActivity target;

  @UiThread
  public InterestPointActivity_ViewBinding(InterestPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestPointActivity_ViewBinding(InterestPointActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
    target.interestRecy = Utils.findRequiredViewAsType(source, R.id.rv_interest_list, "field 'interestRecy'", RecyclerView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", TextView.class);
    target.llSaveSuccess = Utils.findRequiredViewAsType(source, R.id.ll_save_success, "field 'llSaveSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InterestPointActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRel = null;
    target.interestRecy = null;
    target.confirmBtn = null;
    target.llSaveSuccess = null;

    // Child fields are cleared before the parent class clears its own bindings.
    super.unbind();
  }
}

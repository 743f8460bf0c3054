/*
 * Binds IdentityAuthActivity to views found under a root view. The constructor looks up eight
 * required views and assigns them to the activity's fields. Three of them, the two clear icons and
 * the confirm button, also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * three views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's fields; a second unbind throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

public class IdentityAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentityAuthActivity target;

  private View view7f080157;

  private View view7f080153;

  private View view7f080146;

  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the field name from the description in
    // the error.
    target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Each clear icon is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_name_clear, "field 'btnNameClear' and method 'onViewClicked'");
    target.btnNameClear = Utils.castView(view, R.id.btn_name_clear, "field 'btnNameClear'", ImageView.class);
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'etIdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_id_clear, "field 'btnIdClear' and method 'onViewClicked'");
    target.btnIdClear = Utils.castView(view, R.id.btn_id_clear, "field 'btnIdClear'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdError = Utils.findRequiredViewAsType(source, R.id.tv_id_error, "field 'tvIdError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f080146 = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so one quick double
    // tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthActivity target = this.target;
    // Guards against a second unbind, because every field below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRel = null;
    target.etName = null;
    target.btnNameClear = null;
    target.tvNameError = null;
    target.etIdCode = null;
    target.btnIdClear = null;
    target.tvIdError = null;
    target.btnConfirm = null;

    // Clearing the listeners releases the activity reference held by each anonymous listener.
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;

    // The base class clears its bindings last, after this subclass's fields and listeners are
    // gone.
    super.unbind();
  }
}

/*
 * Binds the role-info screen's title bar, game name, role-name input and save button into the
 * activity's fields, and sends save-button clicks to the activity's onViewClicked. The
 * two-argument constructor does the lookups right after super(target, source); unbind undoes all
 * of it and may run only once, since a second call finds target null and throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

public class RoleInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoleInfoActivity target;

  private View view7f0902dd;

  @UiThread
  public RoleInfoActivity_ViewBinding(RoleInfoActivity target) {
    // Uses the whole window content as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleInfoActivity_ViewBinding(final RoleInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", EditText.class);
    // Held in a field so unbind can take the click listener off the same view later.
    view7f0902dd = Utils.findRequiredView(source, R.id.btn_save_and_use, "field 'btnSaveAndUse' and method 'onViewClicked'");
    // Casts the view found just above instead of searching the tree a second time.
    target.btnSaveAndUse = Utils.castView(view7f0902dd, R.id.btn_save_and_use, "field 'btnSaveAndUse'", TextView.class);
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view7f0902dd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means any later unbind call hits the guard above.
    this.target = null;

    target.topRel = null;
    target.tvGameName = null;
    target.tvRoleName = null;
    target.btnSaveAndUse = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;

    super.unbind();
  }
}

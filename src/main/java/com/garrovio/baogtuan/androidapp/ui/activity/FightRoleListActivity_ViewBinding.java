/*
 * Connects FightRoleListActivity's views to its layout and wires the add-role button to
 * onViewClicked, then undoes both on unbind. The button view is also kept in its own field so
 * unbind can detach the click listener.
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
import com.garrovio.baogtuan.androidapp.widget.TitleView;

public class FightRoleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FightRoleListActivity target;

  private View btnAddRoleView;

  @UiThread
  public FightRoleListActivity_ViewBinding(FightRoleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FightRoleListActivity_ViewBinding(final FightRoleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
    target.rvRoleList = Utils.findRequiredViewAsType(source, R.id.rv_role_list, "field 'rvRoleList'", RecyclerView.class);
    View view;
    // Looked up as a plain View first so the same object can be cast for the field and also given
    // the listener; the message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_add_role, "field 'btnAddRole' and method 'onViewClicked'");
    target.btnAddRole = Utils.castView(view, R.id.btn_add_role, "field 'btnAddRole'", TextView.class);
    btnAddRoleView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FightRoleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRel = null;
    target.rvRoleList = null;
    target.btnAddRole = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    btnAddRoleView.setOnClickListener(null);
    btnAddRoleView = null;

    super.unbind();
  }
}

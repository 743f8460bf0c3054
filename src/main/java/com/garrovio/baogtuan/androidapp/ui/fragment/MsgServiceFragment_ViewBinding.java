/*
 * Links MsgServiceFragment's bound fields to views in its inflated layout and later clears them.
 * The constructor looks up each id in source, casts the swipe layout and the list to their types,
 * and writes them straight into the fragment's package-visible fields. unbind sets those fields to
 * null and then lets the base binding release its own. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class MsgServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MsgServiceFragment target;

  @UiThread
  public MsgServiceFragment_ViewBinding(MsgServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups fail if the layout lacks an id, so the ids here must match
    // fragment_msg_sub_layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_msg_sub_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_msg_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    MsgServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    super.unbind();
  }
}

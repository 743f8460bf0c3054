/*
 * Connects GameFragment's four bound view fields to the views with matching IDs in the inflated
 * layout, and clears them again on unbind so the fragment holds no views afterwards.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;

public class GameFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the ID is missing from the layout or the view has another type, so the
    // layout must contain all four.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.rvGameEvents = Utils.findRequiredViewAsType(source, R.id.rv_game_events, "field 'rvGameEvents'", RecyclerView.class);
    target.tvMatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tvMatchStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.refreshLayout = null;
    target.rvGameEvents = null;
    target.tvMatchStatus = null;

    // The base class's bindings are released last, after this class's fields are set to null.
    super.unbind();
  }
}

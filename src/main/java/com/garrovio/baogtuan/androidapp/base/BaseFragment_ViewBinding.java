/*
 * Connects BaseFragment's optional overlay fields and click handlers to a view tree, then clears
 * them again. The constructor looks up each id in source and stores null where it is absent. For
 * the three clickable views it keeps its own reference, so unbind can later remove their
 * listeners; unbind may run only once.
 */
package com.garrovio.baogtuan.androidapp.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * Held only so unbind can detach the listener; null when the layout lacks the view.
   */
  private View nonetErroView;

  private View noDataAgainView;

  private View netSetView;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    target.load_erro_view = source.findViewById(R.id.load_erro_view);
    // Optional lookups return null for a missing id instead of throwing, which matches the
    // @Nullable fields.
    target.load_erro_iv = Utils.findOptionalViewAsType(source, R.id.load_erro_iv, "field 'load_erro_iv'", ImageView.class);
    target.load_erro_tv = Utils.findOptionalViewAsType(source, R.id.load_erro_tv, "field 'load_erro_tv'", TextView.class);
    target.load_net_erro = source.findViewById(R.id.load_net_erro);
    View view;
    view = source.findViewById(R.id.load_nonet_erro);
    target.load_nonet_erro = view;
    if (view != null) {
      nonetErroView = view;
      // DebouncingOnClickListener drops clicks that come in quick succession before calling the
      // fragment's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickNoNetRetryLoad();
        }
      });
    }
    target.load_nonet_erro_tv1 = Utils.findOptionalViewAsType(source, R.id.load_nonet_erro_tv1, "field 'load_nonet_erro_tv1'", TextView.class);
    target.load_nonet_erro_tv2 = Utils.findOptionalViewAsType(source, R.id.load_nonet_erro_tv2, "field 'load_nonet_erro_tv2'", TextView.class);
    target.loadNoDataError = source.findViewById(R.id.load_nodata_erro);
    target.loadNoDataErrorTv1 = Utils.findOptionalViewAsType(source, R.id.load_nodata_erro_tv1, "field 'loadNoDataErrorTv1'", TextView.class);
    view = source.findViewById(R.id.iv_try_again);
    // castView checks the type of the view already found; the same view is wired below to the
    // retry handler.
    target.loadNoDataErrorAgain = Utils.castView(view, R.id.iv_try_again, "field 'loadNoDataErrorAgain'", TextView.class);
    if (view != null) {
      noDataAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickNoDataRetryLoad();
        }
      });
    }
    target.loadingView = source.findViewById(R.id.loading_ll);
    target.loadingIv = Utils.findOptionalViewAsType(source, R.id.loading_iv, "field 'loadingIv'", ImageView.class);
    // No field keeps this view; it only routes taps to onClickSettings.
    view = source.findViewById(R.id.iv_net_set);
    if (view != null) {
      netSetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickSettings();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_erro_view = null;
    target.load_erro_iv = null;
    target.load_erro_tv = null;
    target.load_net_erro = null;
    target.load_nonet_erro = null;
    target.load_nonet_erro_tv1 = null;
    target.load_nonet_erro_tv2 = null;
    target.loadNoDataError = null;
    target.loadNoDataErrorTv1 = null;
    target.loadNoDataErrorAgain = null;
    target.loadingView = null;
    target.loadingIv = null;

    // Removing the listeners stops these views from referring back to the fragment.
    if (nonetErroView != null) {
      nonetErroView.setOnClickListener(null);
      nonetErroView = null;
    }
    if (noDataAgainView != null) {
      noDataAgainView.setOnClickListener(null);
      noDataAgainView = null;
    }
    if (netSetView != null) {
      netSetView.setOnClickListener(null);
      netSetView = null;
    }
  }
}

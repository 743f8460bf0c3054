/*
 * Binds the loading, error and empty-data views of a BaseActivity into the activity's fields, and
 * wires three of them to click handlers; unbind undoes both. The one-argument constructor searches
 * the window decor view, so it has to run after the activity's content view exists. Every lookup
 * is optional: when a layout lacks an id, the field stays null and no listener is attached. The
 * three clickable views are also kept here, so unbind can detach their listeners. unbind works
 * once; a second call throws.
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

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is also the marker for an
   * already-cleared binding.
   */
  private BaseActivity target;

  /**
   * Stays null when the layout has no load_nonet_erro_tv2; otherwise it holds the view until
   * unbind removes its listener.
   */
  private View nonetRetryView;

  private View noDataAgainView;

  private View settingsView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Using the decor view as the search root means an id anywhere in the activity's window is
    // found, not only ids inside the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // A plain findViewById returns null for an absent id, and the field is left null without an
    // error.
    target.load_erro_view = source.findViewById(R.id.load_erro_view);
    // An optional lookup: a missing id gives null, while a view of another class raises an
    // exception that names the field.
    target.load_erro_tv = Utils.findOptionalViewAsType(source, R.id.load_erro_tv, "field 'load_erro_tv'", TextView.class);
    target.load_erro_iv = Utils.findOptionalViewAsType(source, R.id.load_erro_iv, "field 'load_erro_iv'", ImageView.class);
    target.load_net_erro = source.findViewById(R.id.load_net_erro);
    target.load_nonet_erro = source.findViewById(R.id.load_nonet_erro);
    // One lookup result serves both the field cast and the listener below, so both act on the same
    // view.
    view = source.findViewById(R.id.load_nonet_erro_tv1);
    // castView passes a null view through as null, so layouts without this id still bind.
    target.load_nonet_erro_tv1 = Utils.castView(view, R.id.load_nonet_erro_tv1, "field 'load_nonet_erro_tv1'", TextView.class);
    if (view != null) {
      // Remembered only so unbind can remove the listener from this exact view.
      settingsView = view;
      // The debouncing listener ignores a tap that comes while an earlier click is still being
      // handled, so a quick double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSettings();
        }
      });
    }
    // The retry button of the no-network state takes the same pattern: optional lookup, then a
    // listener only if the view exists.
    view = source.findViewById(R.id.load_nonet_erro_tv2);
    target.load_nonet_erro_tv2 = Utils.castView(view, R.id.load_nonet_erro_tv2, "field 'load_nonet_erro_tv2'", TextView.class);
    if (view != null) {
      nonetRetryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNoNetRetryLoad();
        }
      });
    }
    // These loading and no-data fields have no listeners and need no cleanup here beyond being set
    // to null.
    target.loadingView = source.findViewById(R.id.loading_ll);
    target.loadingIv = Utils.findOptionalViewAsType(source, R.id.loading_iv, "field 'loadingIv'", ImageView.class);
    target.loadNoDataError = source.findViewById(R.id.load_nodata_erro);
    target.loadNoDataErrorTv1 = Utils.findOptionalViewAsType(source, R.id.load_nodata_erro_tv1, "field 'loadNoDataErrorTv1'", TextView.class);
    // The no-data retry view is cast to TextView even though its id starts with iv; a view of
    // another class fails at this cast.
    view = source.findViewById(R.id.iv_try_again);
    target.loadNoDataErrorAgain = Utils.castView(view, R.id.iv_try_again, "field 'loadNoDataErrorAgain'", TextView.class);
    if (view != null) {
      noDataAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNoDataRetryLoad();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear the fields of an activity that
    // has been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any call made after this point sees the binding as already
    // released.
    this.target = null;

    // Every bound field is set to null, so the activity keeps no references to views after
    // unbinding.
    target.load_erro_view = null;
    target.load_erro_tv = null;
    target.load_erro_iv = null;
    target.load_net_erro = null;
    target.load_nonet_erro = null;
    target.load_nonet_erro_tv1 = null;
    target.load_nonet_erro_tv2 = null;
    target.loadingView = null;
    target.loadingIv = null;
    target.loadNoDataError = null;
    target.loadNoDataErrorTv1 = null;
    target.loadNoDataErrorAgain = null;

    // The anonymous listeners capture target, so a view that kept its listener would keep the
    // activity reachable; each listener is removed only if its view was found at bind time.
    if (settingsView != null) {
      settingsView.setOnClickListener(null);
      settingsView = null;
    }
    if (nonetRetryView != null) {
      nonetRetryView.setOnClickListener(null);
      nonetRetryView = null;
    }
    if (noDataAgainView != null) {
      noDataAgainView.setOnClickListener(null);
      noDataAgainView = null;
    }
  }
}

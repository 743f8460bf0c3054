/*
 * Binds the RecyclerView with id fragment_weal_dining_virtual_RecyclerView in the inflated layout
 * to WealDiningVirtualFragment's recyclerView field, and clears that field again on unbind.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;

public class WealDiningVirtualFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WealDiningVirtualFragment target;

  @UiThread
  public WealDiningVirtualFragment_ViewBinding(WealDiningVirtualFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or not a RecyclerView, so the field is not left null by a
    // missing view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_weal_dining_virtual_RecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WealDiningVirtualFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view reference so the fragment no longer holds the old view after unbind.
    target.recyclerView = null;

    super.unbind();
  }
}

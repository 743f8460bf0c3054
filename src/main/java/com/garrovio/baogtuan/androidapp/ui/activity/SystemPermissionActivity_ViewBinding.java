/*
 * Looks up SystemPermissionActivity's four text labels after the base binding runs. It then sends
 * taps on the back button and the three permission rows to the activity's single OnClick method
 * through debouncing listeners. The tapped views are kept in this object so unbind can detach
 * their listeners after nulling the activity's fields. unbind may run only once, and a second call
 * throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class SystemPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemPermissionActivity target;

  /**
   * Held only for unbind, because these clickable views have no matching field in the activity.
   */
  private View viewBackRl;

  private View viewLocationLayout;

  private View viewCameraLayout;

  private View viewPhotoLayout;

  @UiThread
  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPermissionActivity_ViewBinding(final SystemPermissionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.activity_system_permisson_location_status, "field 'locationText'", TextView.class);
    target.cameraText = Utils.findRequiredViewAsType(source, R.id.activity_system_permisson_camera_status, "field 'cameraText'", TextView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.activity_system_permisson_photo_status, "field 'photoText'", TextView.class);
    // back_rl is looked up only for its click handler, and the lookup throws if the layout lacks
    // it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    viewBackRl = view;
    // The debouncing listener drops taps that arrive before the first one is handled, so one tap
    // cannot finish the screen or start a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_system_permisson_location_layout, "method 'OnClick'");
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_system_permisson_camera_layout, "method 'OnClick'");
    viewCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_system_permisson_photo_layout, "method 'OnClick'");
    viewPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemPermissionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.locationText = null;
    target.cameraText = null;
    target.photoText = null;

    // Listeners are removed through the views kept here, so the views stop pointing back at the
    // activity.
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewCameraLayout.setOnClickListener(null);
    viewCameraLayout = null;
    viewPhotoLayout.setOnClickListener(null);
    viewPhotoLayout = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}

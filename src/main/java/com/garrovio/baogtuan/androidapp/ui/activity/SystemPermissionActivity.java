/*
 * Shows whether location, camera and storage access are granted and lets the user request a
 * missing one by tapping its row. initView sets each status label from PermissionUtils.isGranted.
 * The click handler then treats the label text itself as state: a request is made only while the
 * label starts with 未, the first character of the denied text. After a request, the grant callback
 * rechecks the exact permissions and rewrites the label and its color.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.util.permission.PermissionUtils;

import java.util.List;

public class SystemPermissionActivity extends BaseActivity {
    @BindView(R.id.activity_system_permisson_location_status)
    TextView locationText;
    @BindView(R.id.activity_system_permisson_camera_status)
    TextView cameraText;
    @BindView(R.id.activity_system_permisson_photo_status)
    TextView photoText;
    @BindView(R.id.view_title_text)
    TextView titleText;
    /**
     * One handler serves the back button and the three permission rows, which are told apart by
     * view id.
     */
    @OnClick({R.id.back_rl, R.id.activity_system_permisson_location_layout,
            R.id.activity_system_permisson_camera_layout,
            R.id.activity_system_permisson_photo_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_system_permisson_location_layout:
                // A granted label does not start with 未, so tapping a row that already shows
                // access does nothing.
                if (locationText.getText().toString().startsWith("未")) {
                    // The whole permission group is requested, but the label changes only on the
                    // specific permissions checked in onGranted.
                    PermissionUtils.permission("android.permission-group.LOCATION").
                            callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // Location counts as granted only when both coarse and fine
                                    // are held. If the user allowed only part of the group, the
                                    // label keeps the denied text and color.
                                    if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)){
                                        locationText.setText("允许访问");
                                        locationText.setTextColor(Color.parseColor("#000000"));
                                    }else {
                                        locationText. setText("未允许访问");
                                        locationText.setTextColor(Color.parseColor("#25A0FE"));
                                    }
                                }

                                // A denial leaves the label as it was, so the row can be tapped
                                // again.
                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            }).request();
                }
                break;
            case R.id.activity_system_permisson_camera_layout:
                if (cameraText.getText().toString().startsWith("未")) {
                    PermissionUtils.permission("android.permission-group.CAMERA").
                            callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // The camera row depends on the single CAMERA permission.
                                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)){
                                        cameraText.setText("允许访问");
                                        cameraText.setTextColor(Color.parseColor("#000000"));
                                    }else {
                                        cameraText. setText("未允许访问");
                                        cameraText.setTextColor(Color.parseColor("#25A0FE"));
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            }).request();
                }
                break;
            case R.id.activity_system_permisson_photo_layout:
                if (photoText.getText().toString().startsWith("未")) {
                    PermissionUtils.permission("android.permission-group.STORAGE").
                            callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // Storage counts as granted only when both read and write are
                                    // held.
                                    if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                        photoText.setText("允许访问");
                                        photoText.setTextColor(Color.parseColor("#000000"));
                                    }else {
                                        photoText. setText("未允许访问");
                                        photoText.setTextColor(Color.parseColor("#25A0FE"));
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            }).request();
                }
                break;
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Each label gets the granted text in black (#000000) or the denied text in #25A0FE, and
        // the click handler relies on that text matching.
        titleText.setText("系统权限");
        // Location needs both coarse and fine permissions to show as granted, the same test used
        // after a request.
        boolean isgranted = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if(isgranted){
            locationText.setText("允许访问");
            locationText.setTextColor(Color.parseColor("#000000"));
        }else {
            locationText.setText("未允许访问");
            locationText.setTextColor(Color.parseColor("#25A0FE"));
        }
        isgranted = PermissionUtils.isGranted(Manifest.permission.CAMERA);
        if(isgranted){
            cameraText.setText("允许访问");
            cameraText.setTextColor(Color.parseColor("#000000"));
        }else {
            cameraText.setText("未允许访问");
            cameraText.setTextColor(Color.parseColor("#25A0FE"));
        }
        // Storage needs both read and write permissions, matching the check after a request.
        isgranted = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(isgranted){
            photoText.setText("允许访问");
            photoText.setTextColor(Color.parseColor("#000000"));
        }else {
            photoText.setText("未允许访问");
            photoText.setTextColor(Color.parseColor("#25A0FE"));
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_system_permission_layout;
    }

}

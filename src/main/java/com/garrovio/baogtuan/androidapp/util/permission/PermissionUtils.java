/*
 * Checks runtime permissions and asks for the missing ones through the nested transparent
 * PermissionActivity. request() keeps only the ungranted permissions, parks this instance in the
 * static sCurrent and starts the activity; the activity asks the system and, on the answer, clears
 * sCurrent and calls deliverResult, which checks every permission again and picks the callback.
 * Only one request is tracked at a time: a second request() before the first answer replaces
 * sCurrent.
 */
package com.garrovio.baogtuan.androidapp.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrovio.baogtuan.androidapp.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限：检查，以及申请后回调结果。
 * 用法：PermissionUtils.permission(权限或权限组...).callback(callback).request()；
 * 申请由透明的 PermissionActivity 发起（需在清单中注册）
 */
public class PermissionUtils {

    /** 正在申请中的那一次 */
    private static PermissionUtils sCurrent;

    /**
     * LinkedHashSet keeps the given order and drops duplicates, e.g. the location group plus
     * ACCESS_FINE_LOCATION yields two entries, not three.
     */
    private final Set<String> mPermissions = new LinkedHashSet<>();
    /**
     * Rebuilt by each request() with only the permissions not yet granted; PermissionActivity
     * passes exactly these to the system dialog.
     */
    private final List<String> mPermissionsRequest = new ArrayList<>();
    private FullCallback mCallback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            mPermissions.addAll(Arrays.asList(getPermissions(permission)));
        }
    }

    /**
     * 权限或权限组（"android.permission-group.XXX"，组会展开为其中的权限）
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * 全部已授予才为 true
     */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            // Checked against the application context from Utils; an empty argument list returns
            // true.
            if (ContextCompat.checkSelfPermission(Utils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        mPermissionsRequest.clear();
        for (String permission : mPermissions) {
            if (!isGranted(permission)) {
                mPermissionsRequest.add(permission);
            }
        }
        // Below Android 6.0 permissions are granted at install, and with nothing missing there is
        // nothing to ask, so the result is delivered at once with no activity, which leaves the
        // forever-denied list empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionsRequest.isEmpty()) {
            deliverResult(null);
            return;
        }
        sCurrent = this;
        Intent intent = new Intent(Utils.getContext(), PermissionActivity.class);
        // The application context is not an activity, so starting one from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
    }

    /**
     * 全部授予回调 onGranted，否则回调 onDenied（被拒且不再询问的另列一份）
     */
    private void deliverResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : mPermissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // After a refusal, shouldShowRequestPermissionRationale is false when the user
                // chose not to be asked again; it needs an activity, so immediate deliveries never
                // fill this list.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (mCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            // The forever-denied list comes first, then all denied permissions, which include the
            // forever-denied ones.
            mCallback.onDenied(deniedForever, denied);
        }
    }

    private static String[] getPermissions(String permission) {
        // Only these three groups are expanded; any other string, including other group names,
        // passes through unchanged as a single permission.
        switch (permission) {
            case Manifest.permission_group.LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case Manifest.permission_group.CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case Manifest.permission_group.STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[]{permission};
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * 透明页：弹出系统权限框，拿到结果后回调并关闭
     */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no pending request to serve, the activity closes without asking.
            if (sCurrent == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, sCurrent.mPermissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // sCurrent is cleared before delivery, so a callback that starts a new request is not
            // wiped out afterwards.
            PermissionUtils current = sCurrent;
            sCurrent = null;
            if (current != null) {
                current.deliverResult(this);
            }
            finish();
        }
    }
}

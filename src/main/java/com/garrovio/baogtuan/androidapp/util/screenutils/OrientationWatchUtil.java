/*
 * Turns raw sensor angles from an OrientationEventListener into landscape and portrait callbacks
 * for one OnOrientationListener. startWatch builds and enables the system listener only when none
 * exists. Each sample inside a narrow angle band is mapped to a side, reported with whether it
 * differs from the side in mLastOrientation, and then stored there. stopWatch only disables, so a
 * restart after it needs destory first, which drops the listener so startWatch creates a new one.
 */
package com.garrovio.baogtuan.androidapp.util.screenutils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.garrovio.baogtuan.androidapp.util.L;

/**
 * 横竖屏切换监听
 *
 */
public class OrientationWatchUtil {
    public final String TAG = "OrientationWatchUtil";
    private Context mContext;
    private OnOrientationListener mOrientationListener;//屏幕反转监听
    private OrientationEventListener mSysOrientationListener;//系统屏幕旋转监听器
    /**
     * Starts at -1, so the first reported side always has change false.
     */
    private int mLastOrientation = -1;//上一个方向：0 竖屏，1 横屏

    public OrientationWatchUtil(Context c) {
        mContext = c;
    }

    /**
     * 手机横竖屏切换监听,
     */
    public void startWatch() {
        if (mSysOrientationListener == null) {
            mSysOrientationListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    boolean isLandSacpe = false;
                    boolean isReverseLandSacpe = false;
                    boolean isPort = false;
                    boolean isReversePort = false;
                    // Only angles within 10 degrees of 90 or 270 count as landscape, the 90 band
                    // flagged reverse; e.g. 95 gives reverse landscape, 120 gives no callback.
                    if (orientation < 100 && orientation > 80) {
                        isLandSacpe = true;
                        isReverseLandSacpe = true;
                    } else if (orientation < 280 && orientation > 260) {
                        isLandSacpe = true;
                    }

                    // ORIENTATION_UNKNOWN (-1) is kept out of the below-10 test so a flat device
                    // is not read as portrait; 170 to 190 is portrait flagged reverse.
                    if ((orientation != OrientationEventListener.ORIENTATION_UNKNOWN && orientation < 10) || orientation > 350) {
                        isPort = true;
                    } else if (orientation < 190 && orientation > 170) {
                        isPort = true;
                        isReversePort = true;
                    }
                    // Callbacks fire on every matching sample, not only on transitions, so a
                    // listener relies on change to spot a real switch.
                    if (isLandSacpe) {
                        L.e("onOrientationChanged", orientation);
                        if (mOrientationListener != null) {
                            mOrientationListener.changedToLandScape(mLastOrientation == 0, isReverseLandSacpe);
                        }
                        mLastOrientation = 1;
                    } else if (isPort) {
                        L.e("onOrientationChanged", orientation);
                        if (mOrientationListener != null) {
                            mOrientationListener.changedToPortrait(mLastOrientation == 1, isReversePort);
                        }
                        mLastOrientation = 0;
                    }
                }
            };
            mSysOrientationListener.enable();
        }
    }

    public void stopWatch() {
        if (mSysOrientationListener != null) {
            mSysOrientationListener.disable();
        }
    }

    public void destory() {
        stopWatch();
        mSysOrientationListener = null;
    }

    public void setOnOrientationListener(OnOrientationListener l) {
        mOrientationListener = l;
    }

    public interface OnOrientationListener {
        public void changedToLandScape(boolean change, boolean reverse);

        public void changedToPortrait(boolean change, boolean reverse);
    }
}

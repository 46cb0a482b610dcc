// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): a small replacement written from the app's callers; turns the activity to landscape and back, by click or, when enabled, with the device.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) return;
                boolean portrait = rotation <= 30 || rotation >= 330;
                boolean land = (rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300);
                // the full-window button both enters and leaves the full window
                if (portrait && mIsLand > 0 && !(mVideoPlayer.isLockLand() && mVideoPlayer.isIfCurrentIsFullscreen())) {
                    if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                        mVideoPlayer.getFullscreenButton().performClick();
                    } else {
                        backToProtVideo();
                    }
                } else if (land && mIsLand == 0) {
                    if (!mVideoPlayer.isIfCurrentIsFullscreen()) {
                        mVideoPlayer.getFullscreenButton().performClick();
                    } else {
                        resolveByClick();
                    }
                }
            }
        };
        mOrientationEventListener.disable();
    }

    /** Turns to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mIsLand = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back to portrait; returns how long to wait for the turn (0 when already portrait). */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    /** Follow the device's rotation, or not. */
    public void setEnable(boolean enable) {
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}

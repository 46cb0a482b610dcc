// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail (com.shuyu.gsyvideoplayer): a small replacement written from the app's callers; an activity with a player in its layout that it sets up from the subclass' option builder and can show in the full window.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {

    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    /** Makes the orientation helper and wires the full-window button. */
    public void initVideo() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setEnable(false);
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> {
                if (getGSYVideoPlayer().isIfCurrentIsFullscreen()) {
                    orientationUtils.backToProtVideo();
                    GSYVideoManager.backFromWindowFull(this);
                } else {
                    showFull();
                    clickForFullScreen();
                }
            });
        }
    }

    /** initVideo, then the subclass' options go to the player. */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void showFull() {
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        orientationUtils.setEnable(getDetailOrientationRotateAuto());
        isPlay = true;
    }

    public boolean hideActionBarWhenFull() {
        return true;
    }

    public boolean hideStatusBarWhenFull() {
        return true;
    }

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /** Whether turning the device enters and leaves the full window. */
    public abstract boolean getDetailOrientationRotateAuto();
}

/*
 * Extends the GSY standard video player with its own layout and a second play/pause button at the
 * bottom left. That button runs the same start action as the main start button. updateStartImage
 * keeps both icons matched: one icon pair while playing and another pair in every other state.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.selravia.business_manager.food_safty.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 自定义GSYVideo
 */

public class SelraviaGSYVideoPlayer extends StandardGSYVideoPlayer {


    protected ImageView leftBottomStartIcon;

    public SelraviaGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelraviaGSYVideoPlayer(Context context) {
        super(context);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup runs after super.init, which is when the player's layout views exist.
        leftBottomStartIcon = findViewById(R.id.start_left_bottom);
        leftBottomStartIcon.setOnClickListener(this::onLeftBottomClick);
    }

    private void onLeftBottomClick(View view) {
        // Delegates to the player's own start-click handling, so the bottom-left button toggles
        // playback just as the main button does.
        clickStartIcon();
    }

    @Override
    protected void updateStartImage() {
        // Both icons update only when mStartButton is an ImageView. Otherwise neither icon
        // changes.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.playing);
                leftBottomStartIcon.setImageResource(R.mipmap.pause_left_bottom);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.play_pause);
                leftBottomStartIcon.setImageResource(R.mipmap.play_left_bottom);
            } else {
                imageView.setImageResource(R.mipmap.play_pause);
                leftBottomStartIcon.setImageResource(R.mipmap.play_left_bottom);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Names the custom layout the player inflates, which must contain the start_left_bottom
        // view that init looks up.
        return R.layout.video_layout_selravia;
    }

}

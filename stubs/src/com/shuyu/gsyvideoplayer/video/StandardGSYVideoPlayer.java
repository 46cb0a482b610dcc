// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a small replacement written from the app's callers; a skin (start, title, back, fullscreen, times, seek bar, thumb) over a TextureView or SurfaceView, played through the PlayerFactory engine, with swipe-to-seek, full window and screen lock.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.IOException;
import java.util.Locale;

/**
 * Entering the full window in this stub moves this same view into the activity's content view and
 * returns it. GSYVideoPlayer instead builds a second player view for the full window, and there
 * getCurrentPlayer returns that copy while it is showing.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ImageView mLockScreen;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull = false;
    protected boolean mLockCurScreen = false;
    protected float mSeekRatio = 1f;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected VideoAllCallBack mVideoAllCallBack;

    /**
     * Each view holds its own engine in this stub, so two players can play at the same time.
     * GSYVideoPlayer plays through the single shared GSYVideoManager instead.
     */
    private IPlayerManager playerManager;
    private int mCurrentPosition;
    private boolean mIfCurrentIsFullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private float downX;
    private int downPosition;
    private int seekTarget = -1;
    private final int[] visibilityBeforeLock = new int[7];
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(this, 300);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the skin: getLayoutId()'s layout, or one made in code when that is 0. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
            mTextureViewContainer = find("surface_container");
            mThumbImageViewLayout = find("thumb");
            mStartButton = find("start");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mProgressBar = find("progress");
        } else {
            buildDefaultSkin(context);
        }
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(GONE);
        LayoutParams lockLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL);
        lockLp.leftMargin = dp(16);
        addView(mLockScreen, lockLp);
        mLockScreen.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
        mThumbImageViewLayout.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayer mp = mediaPlayer();
                if (mp != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                    mp.seekTo(seekBar.getProgress() * mp.getDuration() / 100);
                }
            }
        });
        mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
    }

    private <V extends View> V find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return findViewById(id);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildDefaultSkin(Context context) {
        mTextureViewContainer = new RelativeLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        mStartButton = start;
        addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The skin layout; 0 builds the default skin in code. */
    public int getLayoutId() {
        // This stub returns 0, so the skin is always built in code. The library's
        // StandardGSYVideoPlayer returns its own layout resource here.
        return 0;
    }

    // ---- setup, as GSYVideoOptionBuilder hands it over ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        release();
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setSeekRatio(float seekRatio) {
        if (seekRatio > 0) mSeekRatio = seekRatio;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (!mIfCurrentIsFullscreen && res != 0) mFullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen && res != 0) mFullscreenButton.setImageResource(res);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The player on screen; the full window reuses this view, so it is always this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- playback ----

    @Override
    public void onClick(View v) {
        if (v == mLockScreen) {
            setLocked(!mLockCurScreen);
        } else if (!mLockCurScreen && (v == mStartButton || v == mThumbImageViewLayout)) {
            clickStartIcon();
        }
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            default:
                break;
        }
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        releaseEngine();
        String url = mUrl;
        if (mCache && url.startsWith("http") && !url.contains("://127.0.0.1")) {
            url = ProxyCacheManager.getProxy(getContext()).getProxyUrl(url);
        }
        playerManager = PlayerFactory.getPlayManager();
        try {
            playerManager.initVideoPlayer(getContext(), url);
        } catch (IOException | RuntimeException e) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        MediaPlayer mp = playerManager.getMediaPlayer();
        mp.setOnPreparedListener(p -> {
            p.start();
            mThumbImageViewLayout.setVisibility(INVISIBLE);
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
        mp.setOnCompletionListener(p -> {
            mCurrentPosition = 0;
            mThumbImageViewLayout.setVisibility(VISIBLE);
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            return true;
        });
        addRenderView(mp);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mp.prepareAsync();
    }

    // the picture goes into a TextureView or SurfaceView, as GSYVideoType says
    private void addRenderView(MediaPlayer mp) {
        mTextureViewContainer.removeAllViews();
        View render;
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mediaPlayer() == mp) mp.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mediaPlayer() == mp) mp.setDisplay(null);
                }
            });
            render = surfaceView;
        } else {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (mediaPlayer() == mp) mp.setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            render = textureView;
        }
        mTextureViewContainer.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private MediaPlayer mediaPlayer() {
        return playerManager == null ? null : playerManager.getMediaPlayer();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) post(progressTask);
        updateProgress();
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void updateProgress() {
        MediaPlayer mp = mediaPlayer();
        boolean started = mp != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
        int position = started ? mp.getCurrentPosition() : 0;
        int duration = started ? mp.getDuration() : 0;
        mCurrentTimeTextView.setText(stringForTime(seekTarget >= 0 ? seekTarget : position));
        mTotalTimeTextView.setText(stringForTime(duration));
        mProgressBar.setProgress(duration > 0 ? (int) (100L * position / duration) : 0);
    }

    private static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public void onVideoPause() {
        MediaPlayer mp = mediaPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && mp != null) {
            mCurrentPosition = mp.getCurrentPosition();
            mp.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Plays on after a pause; with seek it first goes back to where it paused. */
    public void onVideoResume(boolean seek) {
        MediaPlayer mp = mediaPlayer();
        if (mCurrentState == CURRENT_STATE_PAUSE && mp != null) {
            if (seek && mCurrentPosition > 0) mp.seekTo(mCurrentPosition);
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        releaseEngine();
        mTextureViewContainer.removeAllViews();
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releaseEngine() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    // horizontal swipes on the picture seek; the seek ratio slows them down
    private boolean onSurfaceTouch(MotionEvent event) {
        MediaPlayer mp = mediaPlayer();
        if (!mIsTouchWiget || mLockCurScreen || mp == null
                || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = mp.getCurrentPosition();
                seekTarget = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (seekTarget >= 0 || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    int duration = mp.getDuration();
                    int target = (int) (downPosition + dx * duration / getWidth() / mSeekRatio);
                    seekTarget = Math.max(0, Math.min(duration, target));
                    updateProgress();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (seekTarget >= 0) mp.seekTo(seekTarget);
                seekTarget = -1;
                updateProgress();
                return true;
            default:
                return false;
        }
    }

    // ---- full window ----

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Moves this player over the whole activity content; actionBar/statusBar say what to hide. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) return this;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity instanceof androidx.appcompat.app.AppCompatActivity
                && ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar() != null) {
            ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().hide();
        }
        mIfCurrentIsFullscreen = true;
        if (mShrinkImageRes != 0) mFullscreenButton.setImageResource(mShrinkImageRes);
        mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        if (mShowFullAnimation) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            startAnimation(fade);
        }
        GSYVideoManager.setFullscreenPlayer(this);
        return this;
    }

    /** Puts the player back where it was before the full window. */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        Activity activity = scanForActivity(getContext());
        setLocked(false);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof androidx.appcompat.app.AppCompatActivity
                    && ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar() != null) {
                ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        mIfCurrentIsFullscreen = false;
        if (mEnlargeImageRes != 0) mFullscreenButton.setImageResource(mEnlargeImageRes);
        mLockScreen.setVisibility(GONE);
        GSYVideoManager.setFullscreenPlayer(null);
    }

    // a locked full window hides the controls and ignores touches until unlocked
    private void setLocked(boolean locked) {
        if (mLockCurScreen == locked) return;
        mLockCurScreen = locked;
        mLockScreen.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        View[] controls = {mStartButton, mTitleTextView, mBackButton, mFullscreenButton,
                mCurrentTimeTextView, mTotalTimeTextView, mProgressBar};
        for (int i = 0; i < controls.length; i++) {
            if (locked) {
                visibilityBeforeLock[i] = controls[i].getVisibility();
                controls[i].setVisibility(INVISIBLE);
            } else {
                controls[i].setVisibility(visibilityBeforeLock[i]);
            }
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

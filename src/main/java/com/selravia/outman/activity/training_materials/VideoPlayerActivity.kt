/*
 * Plays one training video in a detail screen built on GSYVideoPlayer's base detail activity.
 * onCreate reads the FileFolderArrayItem from the intent, sets the toolbar title and share action,
 * and stores in the item's proxyUrl either the local file path or a URL served by an
 * HttpProxyCacheServer. The overridden getters give the base class the styled player view and an
 * option builder that plays and thumbnails that proxyUrl. The lifecycle overrides pause and resume
 * the current player, and onDestroy shuts down the proxy and releases the player.
 */
package com.selravia.outman.activity.training_materials

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.danikula.videocache.HttpProxyCacheServer
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.utils.ShareUtils
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.activity_video_play.*
import java.io.File

class VideoPlayerActivity : GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

    private var videoItem: FileFolderArrayItem? = null
    /**
     * Created in onCreate and shut down in onDestroy, so it lives as long as the screen.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        detail_player.titleTextView.visibility = View.GONE
        detail_player.backButton.visibility = View.GONE
        detail_player.setEnlargeImageRes(R.mipmap.video_enlarge)
        detail_player.setShrinkImageRes(0)
        return detail_player
    }


    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        // Glide's frame option is in microseconds, so the thumbnail is the video frame at one
        // second.
        Glide.with(applicationContext)
            .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
            .load(videoItem!!.proxyUrl)
            .into(imageView)
        return GSYVideoOptionBuilder()
            .setUrl(videoItem!!.proxyUrl)
            .setThumbImageView(imageView)
            .setCacheWithPlay(true)
            .setVideoTitle(videoItem!!.name)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1F)
    }


    override fun clickForFullScreen() {
    }


    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        // When this call returns true, back only leaves full screen and the activity stays open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        applyStatusBarDefaultColor()
        videoItem =
            intent.getSerializableExtra(TrainingMaterialsActivity.catalogKey) as? FileFolderArrayItem
        LogUtils.d("ddd", videoItem!!.filePath)


        toolbar.title = videoItem!!.name
        toolbar.setRightIcon(R.mipmap.icon_file_share)
        toolbar.setRightOnClickListener(View.OnClickListener {
            // Shares the downloaded file when it exists on disk, otherwise falls back to sharing
            // its remote URL.
            if (File(videoItem!!.filePath).exists()) {
                ShareUtils.shareFile(videoItem!!.filePath, this)
            } else {
                ShareUtils.shareUrl(videoItem!!.fileUrl, this)
            }
        })
        proxyCacheServer = com.shuyu.gsyvideoplayer.cache.ProxyCacheManager.instance().newProxy(applicationContext)
        // Without a known file size the remote file is played through the cache proxy, otherwise the local path is used
        if (videoItem!!.fileSize <= 0) {
            val proxyUrl = proxyCacheServer!!.getProxyUrl(videoItem!!.fileUrl)
            videoItem!!.proxyUrl = proxyUrl
        } else {
            videoItem!!.proxyUrl = videoItem!!.filePath
        }

        toolbar.setLeftOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // Runs last because the builder reads proxyUrl, which is set just above.
        initVideoBuilderMode()
    }

    override fun onDestroy() {
        // The proxy is shut down before the base teardown, and the player is released only if
        // playback had started.
        proxyCacheServer?.shutdown()
        super.onDestroy()
        if (isPlay) {
            detail_player.currentPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        detail_player.currentPlayer.onVideoPause()
        super.onPause()
        // Records the paused state so that onResume can clear it.
        isPause = true
    }


    override fun onResume() {
        detail_player.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }
}

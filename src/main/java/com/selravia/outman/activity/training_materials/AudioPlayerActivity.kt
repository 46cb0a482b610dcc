/*
 * Plays one local audio file and mirrors its state in the seek bar, the play button and the two
 * time labels. onCreate reads the FileFolderArrayItem from the intent, initView wires the share,
 * seek and play handlers, and initAudio builds the AudioController, loads the file and starts
 * playback. The handlers read the lateinit audioControl but only run on user input, which comes
 * after onCreate has also run initAudio. The controller's callbacks push state back into the
 * views, and onDestroy releases the controller.
 */
package com.selravia.outman.activity.training_materials

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.media.audio.AudioController
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.utils.ShareUtils
import kotlinx.android.synthetic.main.activity_audio_play.*

class AudioPlayerActivity : BaseActivity() {
    private var fileItem: FileFolderArrayItem? = null
    private lateinit var audioControl: AudioController

    private fun initAudio() {
        audioControl = AudioController(this)
        audioControl.setAudioControlListener(object : AudioController.AudioControlListener {
            override fun onDurationChanged(index: Int, duration: Long) {
                // The bar's max and the progress set in onProgressChanged use the same units, so
                // the thumb sits at the same fraction of the track as the playback position.
                skb_progress.max = duration.toInt()
            }

            override fun onPositionReset(index: Int, position: Long) {
            }

            override fun onPlayStateChanged(index: Int, playing: Boolean) {
                // The activated flag is the only play-state record the click handler on iv_play
                // reads to choose between pause and play.
                iv_play.isActivated = playing
            }

            override fun onProgressChanged(index: Int, progress: Long) {
                skb_progress.progress = progress.toInt()
            }

            override fun onTotalTimeChanged(index: Int, totalTime: String) {
                tv_total_time.text = totalTime
            }

            override fun onCurrentTimeChanged(index: Int, currentTime: String) {
                tv_current_time.text = currentTime
            }

        })
        audioControl.load(fileItem!!.filePath)
        audioControl.play(0)
        // Set right away, rather than waiting for onPlayStateChanged, so the first tap already
        // pauses.
        iv_play.isActivated = true
    }

    private fun initView() {
        toolbar.setTitle(fileItem!!.name)
        tv_name.text = fileItem!!.name
        toolbar.setRightIcon(R.mipmap.icon_file_share)
        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ShareUtils.shareFile(fileItem!!.filePath, this@AudioPlayerActivity)
            }

        })
        skb_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            // Seeking only on release avoids a seek for every step while the thumb is dragged; the
            // progress is in the same units as the max set from the duration.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                audioControl.seekTo(p0!!.progress)
            }

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

        })
        iv_play.setOnClickListener {
            if (iv_play.isActivated) {
                audioControl.pause()
            } else {
                audioControl.play(0)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_play)
        applyStatusBarDefaultColor(this)
        // `as?` gives null when the extra is missing or of another type, and the `!!` on the next
        // line then throws; callers must pass the item under catalogKey.
        fileItem =
            intent.getSerializableExtra(TrainingMaterialsActivity.catalogKey) as? FileFolderArrayItem
        LogUtils.log("ddd", fileItem!!.filePath)
        initView()
        initAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player held by the controller when the screen goes away.
        audioControl.release()
    }
}

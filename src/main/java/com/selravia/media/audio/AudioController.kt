/*
 * Keeps one MediaPlayer for the file last chosen from the loaded list. play() prepares a new
 * player when the index changes, then starts a repeating main-thread task that reports the
 * position until playback stops. pause, seekTo and completion update the same reports, and release
 * resets the player and the index.
 */
package com.selravia.media.audio

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Plays the loaded audio files with MediaPlayer and reports duration, play state and position
 * (every half second while playing) to its listener. Times are in milliseconds; the texts are
 * mm:ss.
 */
class AudioController(private val context: Context) {

    interface AudioControlListener {
        fun onDurationChanged(index: Int, duration: Long)
        fun onPositionReset(index: Int, position: Long)
        fun onPlayStateChanged(index: Int, playing: Boolean)
        fun onProgressChanged(index: Int, progress: Long)
        fun onTotalTimeChanged(index: Int, totalTime: String)
        fun onCurrentTimeChanged(index: Int, currentTime: String)
    }

    private var listener: AudioControlListener? = null
    private val paths = ArrayList<String>()
    private var player: MediaPlayer? = null
    private var currentIndex = -1
    private val handler = Handler(Looper.getMainLooper())

    private val progressTask = object : Runnable {
        override fun run() {
            // The loop stops by not reposting once the player is gone or no longer playing, so a
            // paused player ends it on the next tick.
            val p = player ?: return
            if (p.isPlaying) {
                reportPosition(p.currentPosition.toLong())
                handler.postDelayed(this, 500)
            }
        }
    }

    fun setAudioControlListener(listener: AudioControlListener) {
        this.listener = listener
    }

    /**
     * The files to play, by path or url; the list is replaced.
     */
    fun load(vararg paths: String?) {
        // Releasing first keeps a player from pointing at a file of the old list.
        release()
        this.paths.clear()
        paths.filterNotNull().forEach { this.paths.add(it) }
    }

    /**
     * Plays file [index] from where it was paused, or from the start when it is another file.
     */
    fun play(index: Int) {
        if (index !in paths.indices) return
        // A paused player of the same file is reused, so play(2) after pause() resumes; any other
        // index rebuilds the player.
        if (index != currentIndex || player == null) {
            release()
            val p = MediaPlayer()
            try {
                p.setDataSource(context, android.net.Uri.parse(paths[index]))
                // When a file finishes, the loop is cancelled and listeners see that file stopped
                // and at 00:00.
                p.setOnCompletionListener {
                    handler.removeCallbacks(progressTask)
                    listener?.onPlayStateChanged(currentIndex, false)
                    listener?.onPositionReset(currentIndex, 0)
                    reportPosition(0)
                }
                // A synchronous prepare blocks the calling thread until the source is ready, also
                // for a url. A failure leaves everything released and currentIndex at -1.
                p.prepare()
            } catch (e: Exception) {
                p.release()
                return
            }
            player = p
            currentIndex = index
            val duration = p.duration.toLong()
            listener?.onDurationChanged(index, duration)
            listener?.onTotalTimeChanged(index, formatTime(duration))
        }
        player?.start()
        listener?.onPlayStateChanged(index, true)
        // Removing the task first keeps a second tick loop from running beside one already posted.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun pause() {
        val p = player ?: return
        if (p.isPlaying) p.pause()
        handler.removeCallbacks(progressTask)
        listener?.onPlayStateChanged(currentIndex, false)
    }

    fun seekTo(position: Int) {
        val p = player ?: return
        p.seekTo(position)
        reportPosition(position.toLong())
    }

    fun release() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
        currentIndex = -1
    }

    private fun reportPosition(position: Long) {
        listener?.onProgressChanged(currentIndex, position)
        listener?.onCurrentTimeChanged(currentIndex, formatTime(position))
    }

    private fun formatTime(millis: Long): String {
        // Whole seconds are split into minutes and seconds: 125400 ms gives 125 s, shown as 02:05.
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}

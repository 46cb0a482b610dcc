// Stand-in for GSYVideoPlayer's Exo2PlayerManager (tv.danmaku.ijk.media.exo2): a small replacement written from the app's callers; ExoPlayer is not on the class path, so this engine plays through android.media.MediaPlayer as SystemPlayerManager does.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class Exo2PlayerManager extends SystemPlayerManager {
}

// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): a small replacement written from the app's callers; the engine a player plays through.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public interface IPlayerManager {

    /** Opens url (a file path or a URI) in the engine, ready for prepareAsync. */
    void initVideoPlayer(Context context, String url) throws IOException;

    MediaPlayer getMediaPlayer();

    void release();
}
